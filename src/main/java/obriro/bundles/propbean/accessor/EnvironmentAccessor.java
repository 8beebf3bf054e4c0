/*
 * Reads environment variables for property keys that carry the env. prefix, through one shared
 * instance that cannot write.
 */
package obriro.bundles.propbean.accessor;

import obriro.bundles.propbean.PropertyAccessor;

public class EnvironmentAccessor implements PropertyAccessor {

    private EnvironmentAccessor() {
    }

    public static final String ENV = "env.";

    private static EnvironmentAccessor instance;

    /**
     * The instance is created on the first call and reused by later calls.
     */
    public static PropertyAccessor get() {
        if (instance == null) {
            instance = new EnvironmentAccessor();
        }
        return instance;
    }

    @Override
    public String get(String property) {
        // Only env.-prefixed keys are served: env.HOME looks up HOME, and any other key yields
        // null.
        if (property.startsWith(ENV)) {
            return System.getenv(property.substring(ENV.length()));
        }
        return null;
    }

    @Override
    public void put(String property, String text) {
        // This method throws on every call.
        throw new IllegalArgumentException("Cannot write " + property + "=" + text + " to the environment, you try calling System.getenv().put() and see how that goes");
    }

}

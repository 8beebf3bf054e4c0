package obriro.bundles.propbean;

/**
 * Reads and writes text properties by key.
 */
public interface PropertyAccessor {

    /**
     * @param property key of the property
     *
     * @return the text of the property, or null when there is none
     */
    String get(String property);

    /**
     * @param property key of the property
     * @param text text to store
     */
    void put(String property, String text);

}

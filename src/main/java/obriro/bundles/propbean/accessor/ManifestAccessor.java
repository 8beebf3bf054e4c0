/*
 * Exposes the main attributes of the JAR manifest given to the constructor as properties, so
 * writes change that same manifest object.
 */
package obriro.bundles.propbean.accessor;

import java.util.jar.Attributes;
import java.util.jar.Manifest;

import obriro.bundles.propbean.PropertyAccessor;

public class ManifestAccessor implements PropertyAccessor {

    private final Manifest mf;

    @Override
    public String get(String key) {
        // Keys that are not 1 to 70 letters, digits, underscores or hyphens return null without
        // touching the manifest.
        if(!key.matches("[a-zA-Z0-9_-]{1,70}")) {
            return null;
        }

        return this.mf.getMainAttributes().getValue(key);
    }

    @Override
    public void put(String property, String text) {

        // A non-null text sets the attribute, and null removes it only for a key matching the
        // pattern.
        if(text != null) {
            this.mf.getMainAttributes().putValue(property, text);
        }
        else if(property != null && property.matches("[a-zA-Z0-9_-]{1,70}")) {
            // attributes are keyed by Attributes.Name, not by plain strings
            this.mf.getMainAttributes().remove(new Attributes.Name(property));
        }
    }

    public ManifestAccessor(Manifest mf) {
        this.mf = mf;
    }

}

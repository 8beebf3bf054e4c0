package obriro.bundles;

import java.util.jar.Manifest;

import lombok.Data;
import obriro.bundles.propbean.PropertyName;
import obriro.bundles.propbean.PropertySerializer;
import obriro.bundles.propbean.accessor.ManifestAccessor;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for every field below, so a
 * field's name sets its accessor names.
 */
@Data
public class BasicBundleManifest {

    /*
   * Basic OSGi bundle manifest constants:
   */

    public static final String MANIFEST_VERSION = "Manifest-Version";
    public static final String BUNDLE_COPYRIGHT = "Bundle-Copyright";
    public static final String BUNDLE_MANIFEST_VERSION = "Bundle-ManifestVersion";
    public static final String TOOL = "Tool";
    public static final String BUNDLE_NAME = "Bundle-Name";
    public static final String BUNDLE_SYMBOLIC_NAME = "Bundle-SymbolicName";
    public static final String BUNDLE_VERSION = "Bundle-Version";
    public static final String BUNDLE_DESCRIPTION = "Bundle-Description";
    public static final String OBRIRO_OSGI_COMPONENT = "ObriroOSGiComponent";

    public static final String RELEASE_TIMESTAMP = "Release-Timestamp";

    /**
     * The version this bundle is considered to be built from (or aiming to be
     * released as).
     */
    public static final String SNAPSHOT_BUNDLE_VERSION = "Snapshot-Bundle-Version";

    /**
     * Only whether this key is present matters. A non-null value marks the bundle as deleted,
     * whatever the text is.
     */
    public static final String DELETED_BUNDLE = "DeletedBundle";
    public static final String UNAPPROVED_APIS = "UnapprovedAPIs";

    /*
     * Properties:
      */

    /**
     * Presumably version of bundle manifest format.
     */
    @PropertyName(MANIFEST_VERSION)
    private String manifestVersion = "1.0";

    /**
     * Field initializers are the values a directly constructed instance starts with, here and for
     * the two version fields.
     */
    @PropertyName(BUNDLE_COPYRIGHT)
    private String bundleCopyright = "Obriro Systems A/S";

    @PropertyName(BUNDLE_MANIFEST_VERSION)
    private String bundleManifestVersion = "2";

    /**
     * The name of the bundle.
     */
    @PropertyName(value = BUNDLE_SYMBOLIC_NAME, cc = BUNDLE_NAME)
    private String bundleName;

    /**
     * The version of the bundle.
     */
    @PropertyName(BUNDLE_VERSION)
    private String bundleVersion;

    /**
     * The component identifier of the bundle.
     */
    @PropertyName(OBRIRO_OSGI_COMPONENT)
    private String obriroComponent;

    @PropertyName(BUNDLE_DESCRIPTION)
    private String description;

    /**
     * Tool used to create the manifest.
     */
    @PropertyName(TOOL)
    private String tool;

    /**
     * Release timestamp of the bundle.
     */
    @PropertyName(RELEASE_TIMESTAMP)
    private String releaseTimestamp;

    /**
     * For snapshot bundles and platform.
     */
    @PropertyName(SNAPSHOT_BUNDLE_VERSION)
    private String snapshotBundleVersion;

    /**
     * Presence of a non-null value signifies that this bundle was removed from the MDM.
     */
    @PropertyName(DELETED_BUNDLE)
    private String deletedBundle;

    /**
     * List of unapproved MDM APIs.
     */
    @PropertyName(UNAPPROVED_APIS)
    private String unapprovedApis;

    /**
     * Read basic manifest properties.
     *
     * @param manifest manifest to read the properties from
     *
     * @return the parsed manifest
     */
    public static BasicBundleManifest readFromManifest(Manifest manifest) {
        // A new serializer and accessor is built on every call, so nothing is kept between
        // manifests.
        return new PropertySerializer(new ManifestAccessor(manifest)).read(BasicBundleManifest.class);
    }

}

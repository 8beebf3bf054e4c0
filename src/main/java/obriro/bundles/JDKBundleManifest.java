package obriro.bundles;

import java.util.jar.Manifest;

import lombok.Data;
import obriro.bundles.propbean.PropertyName;
import obriro.bundles.propbean.PropertySerializer;
import obriro.bundles.propbean.accessor.ManifestAccessor;

/**
 * Lombok also generates accessors for the package-private majorRelease field.
 */
@Data
public class JDKBundleManifest {

    /** The operating system for which the JDK was built. */
    public static final String OS = "Obriro-JDK-os";

    /** The architecture for which the JDK was build. Is equal to the architecture used in Adopt Open JDK naming. */
    public static final String ARCHITECTURE = "Obriro-JDK-architecture";

    /** The format of JDK distribution, tar.xz */
    public static final String TAR_XZ = "Obriro-JDK-tar-xz";

    /** The name of the release from where the JDK binaries were downloaded. */
    public static final String ADOPT_OPEN_JDK_RELEASE_NAME = "Obriro-JDK-AdoptOpenJDK-release-name";

    /** Explicit link to the release from where the JDK binaries were downloaded. */
    public static final String ADOPT_OPEN_JDK_RELEASE_LINK = "Obriro-JDK-AdoptOpenJDK-release-link";

    /** The name used in Adopt Open JDK binary TAR xz release. */
    public static final String ADOPT_OPEN_JDK_BINARY_NAME = "Obriro-JDK-AdoptOpenJDK-binary-name";

    /** Explicit link to the binary release from Adopt Open JDK. */
    public static final String ADOPT_OPEN_JDK_BINARY_LINK = "Obriro-JDK-AdoptOpenJDK-binary-link";



    /**
     * JDK major release: 8, 11.
     */
    public static final String MAJOR_RELEASE = "Obriro-JDK-MajorRelease";
    /**
     * AdoptOpenJDK architecture used for x64.
     */
    public static final String ARCH_AMD64 = "x64";
    /**
     * AdoptOpenJDK architecture used for x86. Also known as i386 or IA-32.
     */
    public static final String ARCH_I386 = "x32";
    /**
     * Naming in AdoptOpenJDK.
     */
    public static final String OS_LINUX = "linux";
    /**
     * These match the lowercase names used by AdoptOpenJDK. Comparisons elsewhere use exact
     * strings, so "Linux" would not match.
     */
    public static final String OS_WINDOWS = "windows";
    public static final String OS_MAC = "mac";

    /**
     * Release values are compared as strings with equals, so "8" matches and "08" or "1.8" do not.
     */
    public static final String MAJOR_RELEASE_8 = "8";
    public static final String MAJOR_RELEASE_11 = "11";

    /**
     * Build for this operating system. The same as used in AdoptOpenJDK.
     */
    @PropertyName(OS)
    private String os;

    /**
     * Build for this architecture. Same as used in AdoptOpenJDK.
     */
    @PropertyName(ARCHITECTURE)
    private String architecture;

    /**
     * Tar.XZ archive name.
     */
    @PropertyName(TAR_XZ)
    private String tarballName;

    /**
     * AdoptOpenJDK release name containing the binary archive.
     */
    @PropertyName(ADOPT_OPEN_JDK_RELEASE_NAME)
    private String releaseName;

    /**
     * Explicit link to AdoptOpenJDK release.
     */
    @PropertyName(ADOPT_OPEN_JDK_RELEASE_LINK)
    private String releaseLink;

    /**
     * Name of the binary JDK tarball.
     */
    @PropertyName(ADOPT_OPEN_JDK_BINARY_NAME)
    private String binaryName;

    /**
     * Explicit download link to binary JDK distribution.
     */
    @PropertyName(ADOPT_OPEN_JDK_BINARY_LINK)
    private String binaryLink;

    /**
     * AdoptOpenJDK major release number.
     */
    @PropertyName(MAJOR_RELEASE)
    String majorRelease;

    /**
     * For example, ("8", "linux", "x64") gives "com.obriro.openjdk.linux.x64" and ("11", "linux",
     * "x64") gives "com.obriro.openjdk11.linux.x64". Any release other than "8" is inserted
     * verbatim after "openjdk", including unrecognised ones.
     */
    public static String createBundleNameFromReleaseOSAndArchitecture(String majorRelease, String os, String architecture) {
        // A null majorRelease throws NullPointerException here. A null os or architecture instead
        // becomes the text "null" in the name.
        if (majorRelease.equals(MAJOR_RELEASE_8)) {
            return "com.obriro.openjdk." + os + "." + architecture;
        } else {
            return "com.obriro.openjdk" + majorRelease + "." + os + "." + architecture;
        }
    }

    /**
     * Load from manifest of JDK bundle.
     *
     * @param mf manifest of bundle containing manifest properties
     *
     * @return the parsed manifest
     */
    public static JDKBundleManifest readFromManifest(Manifest mf) {
        // This uses the same read pattern as BasicBundleManifest and only fills the Obriro-JDK
        // headers. Basic bundle headers need a separate read.
        return new PropertySerializer(new ManifestAccessor(mf)).read(JDKBundleManifest.class);
    }

}

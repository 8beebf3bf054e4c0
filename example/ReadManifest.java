/*
 * Reads a JAR manifest from the file named by the first argument and prints it twice: once as the
 * basic bundle headers and once as the JDK bundle headers. It also prints the bundle name built
 * from the JDK release, OS and architecture, then the CI build details read from environment
 * variables, which are separate from the file.
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.Manifest;

import obriro.bundles.BasicBundleManifest;
import obriro.bundles.CIBuildCIManifest;
import obriro.bundles.JDKBundleManifest;

/**
 * Prints the bundle manifests read from the manifest file given as the argument, and the CI build
 * read from the environment.
 */
public class ReadManifest {

    public static void main(String[] args) throws IOException {
        Manifest manifest;
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException before any file is
        // opened; the stream is closed as soon as the manifest has been parsed.
        try (InputStream in = new FileInputStream(args[0])) {
            manifest = new Manifest(in);
        }
        System.out.println(BasicBundleManifest.readFromManifest(manifest));
        JDKBundleManifest jdk = JDKBundleManifest.readFromManifest(manifest);
        System.out.println(jdk);
        // The name is built only from values in the JDK headers, so headers missing from the file
        // flow into it as whatever the getters return.
        System.out.println(JDKBundleManifest.createBundleNameFromReleaseOSAndArchitecture(
                jdk.getMajorRelease(), jdk.getOs(), jdk.getArchitecture()));
        CIBuildCIManifest build = new CIBuildCIManifest().createFromJenkinsOrGitlabCIEnvironment();
        System.out.println(build + " builtInJenkins=" + build.isBuiltInJenkins()
                + " builtInGitlab=" + build.isBuiltInGitlab());
    }

}

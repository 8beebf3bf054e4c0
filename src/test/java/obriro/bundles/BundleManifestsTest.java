/*
 * Checks that the manifest readers map each header to its getter and return null for absent
 * headers. It also checks the JDK bundle naming rule, and reading the CI build from variables that
 * the test runner sets. Each manifest is parsed from an in-memory string, so the tests need no
 * files.
 */
package obriro.bundles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;

class BundleManifestsTest {

    private static Manifest manifest(String headers) throws IOException {
        // The version header is put first so that every parsed manifest has a main section, and
        // the test can expect "1.0". Each header string ends in a newline because the manifest
        // parser does not read a last line without one.
        return new Manifest(new ByteArrayInputStream(("Manifest-Version: 1.0\n" + headers).getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void readsEveryBasicHeaderAndNullForAbsentOnes() throws IOException {
        BasicBundleManifest read = BasicBundleManifest.readFromManifest(manifest("Bundle-SymbolicName: com.obriro.a\n"
                + "Bundle-Name: ignored\nBundle-Version: 1.2.3\nBundle-Description: d\nObriroOSGiComponent: c\n"
                + "Tool: t\nRelease-Timestamp: 2026\nSnapshot-Bundle-Version: 1.3\nDeletedBundle: yes\n"
                + "UnapprovedAPIs: x,y\nBundle-Copyright: me\nBundle-ManifestVersion: 3\n"));
        assertEquals("1.0", read.getManifestVersion());
        assertEquals("com.obriro.a", read.getBundleName());
        assertEquals("1.2.3", read.getBundleVersion());
        assertEquals("d", read.getDescription());
        assertEquals("c", read.getObriroComponent());
        assertEquals("t", read.getTool());
        assertEquals("2026", read.getReleaseTimestamp());
        assertEquals("1.3", read.getSnapshotBundleVersion());
        assertEquals("yes", read.getDeletedBundle());
        assertEquals("x,y", read.getUnapprovedApis());
        assertEquals("me", read.getBundleCopyright());
        assertEquals("3", read.getBundleManifestVersion());

        // An empty Manifest has no main attributes at all, so every getter is expected to give
        // null rather than throw.
        BasicBundleManifest empty = BasicBundleManifest.readFromManifest(new Manifest());
        assertNull(empty.getBundleCopyright());
        assertNull(empty.getBundleName());
    }

    @Test
    void readsJdkHeaders() throws IOException {
        JDKBundleManifest read = JDKBundleManifest.readFromManifest(manifest("Obriro-JDK-os: linux\n"
                + "Obriro-JDK-architecture: x64\nObriro-JDK-tar-xz: j.tar.xz\nObriro-JDK-AdoptOpenJDK-release-name: r\n"
                + "Obriro-JDK-AdoptOpenJDK-release-link: rl\nObriro-JDK-AdoptOpenJDK-binary-name: b\n"
                + "Obriro-JDK-AdoptOpenJDK-binary-link: bl\nObriro-JDK-MajorRelease: 11\n"));
        assertEquals("linux", read.getOs());
        assertEquals("x64", read.getArchitecture());
        assertEquals("j.tar.xz", read.getTarballName());
        assertEquals("r", read.getReleaseName());
        assertEquals("rl", read.getReleaseLink());
        assertEquals("b", read.getBinaryName());
        assertEquals("bl", read.getBinaryLink());
        assertEquals("11", read.majorRelease);
    }

    @Test
    void namesJdkBundleByRelease() {
        // The expected names show the rule: release "8" adds no number after "openjdk", while
        // release "11" is appended as "openjdk11". OS and architecture follow as dot-separated
        // parts.
        assertEquals("com.obriro.openjdk.linux.x64",
                JDKBundleManifest.createBundleNameFromReleaseOSAndArchitecture("8", "linux", "x64"));
        assertEquals("com.obriro.openjdk11.mac.x32",
                JDKBundleManifest.createBundleNameFromReleaseOSAndArchitecture("11", "mac", "x32"));
    }

    /** Surefire sets JOB_NAME, BUILD_NUMBER and CI_PROJECT_PATH and removes CI_JOB_ID. */
    @Test
    void readsCiBuildFromEnvironment() {
        CIBuildCIManifest read = new CIBuildCIManifest().createFromJenkinsOrGitlabCIEnvironment();
        assertEquals("bundles-job", read.getJenkinsJob());
        assertEquals("42", read.getJenkinsBuild());
        assertEquals("obriro/bundles", read.getGitlabProject());
        // CI_PROJECT_PATH is set but CI_JOB_ID is not. With only the project set, the test expects
        // no GitLab job and isBuiltInGitlab to be false, while JOB_NAME alone makes
        // isBuiltInJenkins true.
        assertNull(read.getGitlabJob());
        assertTrue(read.isBuiltInJenkins());
        assertFalse(read.isBuiltInGitlab());
    }

}

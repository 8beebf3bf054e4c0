/*
 * Tests the two PropertyAccessor sources. The manifest accessor reads and writes main attributes,
 * and a null write removes the attribute. The environment accessor answers only keys with the
 * "env." prefix and rejects any write.
 */
package obriro.bundles.propbean.accessor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;

import obriro.bundles.propbean.PropertyAccessor;

class AccessorsTest {

    @Test
    void manifestAccessorReadsWritesAndRemoves() {
        Manifest mf = new Manifest();
        ManifestAccessor accessor = new ManifestAccessor(mf);
        accessor.put("Tool", "maven");
        assertEquals("maven", accessor.get("Tool"));
        // A key with spaces is not a valid attribute name, yet get returns null instead of
        // throwing.
        assertNull(accessor.get("not a name"));

        // A null write to an absent or invalid key must not throw. The size check at 243 then
        // shows that removing "Tool" leaves no attributes behind.
        accessor.put("not a name", null);
        accessor.put("Tool", null);
        assertNull(accessor.get("Tool"));
        assertEquals(0, mf.getMainAttributes().size());
    }

    /** Surefire sets JOB_NAME for the tests. */
    @Test
    void environmentAccessorReadsOnlyPrefixedKeysAndRefusesWrites() {
        PropertyAccessor accessor = EnvironmentAccessor.get();
        assertEquals("bundles-job", accessor.get("env.JOB_NAME"));
        // Without the "env." prefix, the same variable is not found.
        assertNull(accessor.get("JOB_NAME"));
        assertThrows(IllegalArgumentException.class, () -> accessor.put("env.JOB_NAME", "x"));
    }

}

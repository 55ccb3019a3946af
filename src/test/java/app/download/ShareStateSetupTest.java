/*
 * Checks how ShareStateSetup(10) turns the java.version property into a PlatformVersion, setting
 * the property for each case and restoring the saved value afterwards.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import io.ktor.network.tls.platform.PlatformVersion;
import org.junit.Test;

public class ShareStateSetupTest {
    private static String parse(String v) {
        System.setProperty("java.version", v);
        PlatformVersion version = (PlatformVersion) new ShareStateSetup(10).invoke();
        return version.getMajor() + " " + version.getMinor();
    }

    @Test
    public void javaVersionParsing() {
        String saved = System.getProperty("java.version");
        try {
            // Text after the underscore becomes the minor number; without an underscore the minor
            // is -1.
            assertEquals("1.8.0 292", parse("1.8.0_292"));
            assertEquals("17.0.2 -1", parse("17.0.2"));
            // A non-numeric update falls back to major 1.6.0 and minor 0 as a whole, not just for
            // the minor.
            assertEquals("1.6.0 0", parse("1.8.0_x"));
        } finally {
            System.setProperty("java.version", saved);
        }
    }
}

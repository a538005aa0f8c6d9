/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): string checks.
 */
package app.util;

public final class StringUtils {
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }
}

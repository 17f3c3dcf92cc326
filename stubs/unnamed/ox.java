/*
 * Stand-in for the app store's update client: formats a log line behind the logger's prefix.
 */
package unnamed;

import java.util.Locale;

public final class ox {
    public static String c(String prefix, String format, Object[] args) {
        return prefix + " : " + String.format(Locale.US, format, args);
    }
}

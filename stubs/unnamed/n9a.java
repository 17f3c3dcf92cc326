/*
 * Stand-in for the app store's update client: its logger, e, with the prefix x.
 */
package unnamed;

import android.util.Log;

public final class n9a {
    public static final n9a e = new n9a("AppUpdateService");

    public final String x;

    private n9a(String prefix) {
        x = prefix;
    }

    public void b(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", ox.c(x, format, args));
        }
    }
}

/*
 * The camera code's debug log.
 */
package unnamed;

import android.util.Log;

public final class CamLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

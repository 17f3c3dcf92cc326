/*
 * The application context behind a context.
 */
package unnamed;

import android.content.Context;

public final class AppContexts {
    public static Context of(Context context) {
        return context.getApplicationContext();
    }
}

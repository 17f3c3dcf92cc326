/*
 * The one cache of the application, built from its context.
 */
package unnamed;

import android.content.Context;

public final class SharedCache {
    public static volatile SharedCache instance;

    public final Context context;

    public SharedCache(Context context) {
        this.context = context;
    }
}

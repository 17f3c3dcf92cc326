/*
 * Stand-in for the app store's update client: the update manager of one app, with its update
 * service a and its context b.
 */
package unnamed;

import android.content.Context;

public final class u59 implements xh {
    public final StoreUpdateService a;
    public final Context b;

    public u59(Context context) {
        b = context;
        a = new StoreUpdateService(context);
    }

    /** Requests the update info of this app. */
    public UpdateTask a() {
        return a.requestUpdateInfo(b.getPackageName());
    }
}

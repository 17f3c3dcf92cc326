/*
 * Stand-in for the app store's update client: the update manager of one app, with its update
 * service a and its context b.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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

    /**
     * Opens the store's page of the update that info, a result of a(), names, for the activity's
     * result; true when it opened, false when info has no update available (2).
     */
    public boolean startUpdateFlowForResult(Object info, Activity activity, int updateType, int requestCode) {
        StoreUpdateService.UpdateInfo update = (StoreUpdateService.UpdateInfo) info;
        if (update.updateAvailability != 2) {
            return false;
        }
        activity.startActivityForResult(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + update.packageName)), requestCode);
        return true;
    }
}

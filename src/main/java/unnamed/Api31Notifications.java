/*
 * Notification settings that exist from Android 12 (API 31) on.
 */
package unnamed;

import android.app.Notification;

public final class Api31Notifications {
    /** Shows the foreground service's notification at once instead of after a delay. */
    public static void applyForegroundBehavior(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}

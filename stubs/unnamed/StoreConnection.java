/*
 * Stand-in for the app store's update client: the connection to the store, whose handler a() runs
 * the requests on the connection's own thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class StoreConnection {
    private final Handler handler;

    StoreConnection() {
        HandlerThread thread = new HandlerThread("AppUpdateService");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Handler a() {
        return handler;
    }
}

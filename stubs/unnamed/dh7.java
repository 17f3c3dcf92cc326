/*
 * Stand-in for the app store's update client: a runs its commands on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class dh7 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}

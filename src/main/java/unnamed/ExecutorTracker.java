/*
 * Keeps the thread pools that were handed out.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class ExecutorTracker {
    public static final List<ExecutorService> pools = new CopyOnWriteArrayList<>();

    public static void track(ExecutorService service) {
        pools.add(service);
    }
}

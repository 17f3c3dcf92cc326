/*
 * Stand-in for the app store's update client: a task that succeeds or fails once, and hands its
 * outcome to the listeners added before or after.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class UpdateTask {
    public interface OnSuccess {
        void onSuccess(Object result);
    }

    public interface OnFailure {
        void onFailure(Exception e);
    }

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception failure;

    /** Adds a success listener, run on the executor. */
    public UpdateTask d(Executor executor, OnSuccess listener) {
        return whenDone(executor, () -> {
            if (failure == null) {
                listener.onSuccess(result);
            }
        });
    }

    /** Adds a failure listener, run on the main thread. */
    public UpdateTask j(OnFailure listener) {
        return whenDone(dh7.a, () -> {
            if (failure != null) {
                listener.onFailure(failure);
            }
        });
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private synchronized UpdateTask whenDone(Executor executor, Runnable call) {
        Runnable run = () -> executor.execute(call);
        if (complete) {
            run.run();
        } else {
            pending.add(run);
        }
        return this;
    }

    private void finish(Object value, Exception e) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            failure = e;
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        ready.forEach(Runnable::run);
    }
}

/*
 * Stand-in for the app store's update client: kind 1 asks the service to complete the update of
 * the package named by the payload; kind 2 runs the payload request on the connection. A request
 * that throws fails the first source's task.
 */
package unnamed;

public final class xv9 implements Runnable {
    private final Object target;
    private final zg7 failSource;
    private final zg7 source;
    private final Object payload;
    private final int kind;

    public xv9(Object target, zg7 failSource, zg7 source, Object payload, int kind) {
        this.target = target;
        this.failSource = failSource;
        this.source = source;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 1) {
                ((StoreUpdateService) target).completeUpdate((String) payload, source);
            } else {
                ((Runnable) payload).run();
            }
        } catch (RuntimeException e) {
            failSource.a.setException(e);
        }
    }
}

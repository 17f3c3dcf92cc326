/*
 * Hears of a model resource that failed to preload.
 */
package unnamed;

public interface FailureListener {
    void onPreloadError(Exception e);
}

/*
 * Stand-in for the app store's update client: builds tasks that are already settled.
 */
package unnamed;

public final class oea {
    public static UpdateTask d(Exception e) {
        UpdateTask task = new UpdateTask();
        task.setException(e);
        return task;
    }
}

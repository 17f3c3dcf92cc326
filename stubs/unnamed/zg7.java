/*
 * Stand-in for the app store's update client: a completion source whose task, a, is settled by
 * whoever holds the source.
 */
package unnamed;

public final class zg7 {
    public final UpdateTask a = new UpdateTask();
}

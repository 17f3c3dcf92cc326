/*
 * Stand-in for the app store's update client: the update manager type that the module holds.
 */
package unnamed;

public interface xh {
}

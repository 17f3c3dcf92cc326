/*
 * The host's settings handed to ConsumerHelper's constructor.
 */
package unnamed;

public final class HostConfig {
}

/*
 * One track's output.
 */
package unnamed;

public interface TrackSink {
}

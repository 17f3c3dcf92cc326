/*
 * How a stream can be sought.
 */
package unnamed;

public interface SeekMapInfo {
}

/*
 * Resolution result: the camera can't run even the required features together.
 */
package unnamed;

public final class UnsupportedGroup {
}

/*
 * The mode of a use case, as feature groups know it.
 */
package unnamed;

public enum UseCaseMode {
    PREVIEW,
    IMAGE_CAPTURE,
    VIDEO_CAPTURE,
    UNDEFINED
}

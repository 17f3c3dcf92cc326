/*
 * The face detection module's logger: its tag, and its messages behind that tag.
 */
package unnamed;

public final class FaceDetectionLogger {
    public static final FaceDetectionLogger LOGGER = new FaceDetectionLogger("FaceDetectionModule");

    public final String tag;

    private FaceDetectionLogger(String tag) {
        this.tag = tag;
    }

    public String format(String message) {
        return tag + ": " + message;
    }
}

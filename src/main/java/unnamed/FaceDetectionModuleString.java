/*
 * The face detection module's logger: its tag, and its messages behind that tag.
 */
package unnamed;

public final class FaceDetectionModuleString {
    public static final FaceDetectionModuleString LOGGER = new FaceDetectionModuleString("FaceDetectionModule");

    public final String tag;

    private FaceDetectionModuleString(String tag) {
        this.tag = tag;
    }

    public String format(String message) {
        return tag + ": " + message;
    }
}

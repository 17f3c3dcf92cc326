/*
 * Maps a use case to its mode; a kind that feature groups don't know is UNDEFINED.
 */
package unnamed;

public final class UseCaseModes {
    public static UseCaseMode modeOf(CameraUseCase useCase) {
        switch (useCase.kind) {
            case "Preview":
                return UseCaseMode.PREVIEW;
            case "ImageCapture":
                return UseCaseMode.IMAGE_CAPTURE;
            case "VideoCapture":
                return UseCaseMode.VIDEO_CAPTURE;
            default:
                return UseCaseMode.UNDEFINED;
        }
    }
}

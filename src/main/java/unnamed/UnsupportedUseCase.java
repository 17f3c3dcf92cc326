/*
 * Resolution result: a use case that feature groups don't support.
 */
package unnamed;

public final class UnsupportedUseCase {
    public final CameraUseCase useCase;

    public UnsupportedUseCase(CameraUseCase useCase) {
        this.useCase = useCase;
    }
}

/*
 * A camera use case by its kind, such as "Preview".
 */
package unnamed;

public final class CameraUseCase {
    public final String kind;

    public CameraUseCase(String kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind;
    }
}

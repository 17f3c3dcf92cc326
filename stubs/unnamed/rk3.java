/*
 * Stand-in for the app store's update client: an install error carrying its error code.
 */
package unnamed;

public final class rk3 extends RuntimeException {
    public final int errorCode;

    public rk3(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}

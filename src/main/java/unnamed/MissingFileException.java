/*
 * Thrown when a font's file does not exist.
 */
package unnamed;

import expo.modules.kotlin.exception.CodedException;

public final class MissingFileException extends CodedException {
    public MissingFileException(String message, Throwable cause) {
        super(message, cause);
    }
}

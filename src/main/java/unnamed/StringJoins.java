/*
 * Joins strings.
 */
package unnamed;

/**
 * Concatenates three strings in order; a null argument becomes the text null.
 */
public final class StringJoins {
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}

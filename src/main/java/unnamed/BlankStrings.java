/*
 * Tells whether a string holds nothing but white space.
 */
package unnamed;

public final class BlankStrings {
    public static boolean isBlank(String s) {
        return s.chars().allMatch(Character::isWhitespace);
    }
}

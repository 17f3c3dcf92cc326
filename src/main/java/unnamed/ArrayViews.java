/*
 * Views an array as a list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ArrayViews {
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}

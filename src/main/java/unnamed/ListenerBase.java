/*
 * Adds an insertion-ordered set of listeners with no duplicates to ObservableBase.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerBase extends ObservableBase {
    public final LinkedHashSet listeners = new LinkedHashSet<>();
}

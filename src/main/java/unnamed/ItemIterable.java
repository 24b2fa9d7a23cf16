package unnamed;

import java.util.Iterator;

@kotlin.u767
public interface ItemIterable<T> {

    /**
     * Returns an iterator over elements of type T.
     */
    Iterator<T> iterator();
}

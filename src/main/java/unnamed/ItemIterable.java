/*
 * Declares a type that hands out an iterator over items of T.
 */
package unnamed;

import java.util.Iterator;

@kotlin.Metadata
public interface ItemIterable<T> {

    Iterator<T> iterator();
}

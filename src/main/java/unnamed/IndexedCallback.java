/*
 * Callback receiving either a typed item or a string, each with its index.
 */
package unnamed;

public interface IndexedCallback<T> {

	void onItem(T item, int index);

	void onStringItem(String string, int index);
}

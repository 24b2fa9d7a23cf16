/*
 * Lets an object be released through a single dispose() call.
 */
package unnamed;

@kotlin.Metadata
public interface Disposable {
  void dispose();
}

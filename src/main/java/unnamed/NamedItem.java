/*
 * Single-method interface for anything that reports a name string.
 */
package unnamed;

public interface NamedItem {

  String getName();
}

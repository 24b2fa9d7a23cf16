package unnamed;

@kotlin.u767
public interface Disposable {
  /**
   * Single abstract method, so a lambda can implement it.
   */
  void dispose();
}

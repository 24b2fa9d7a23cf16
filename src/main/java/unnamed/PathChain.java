/*
 * Collects path modifiers and applies each to a given Path through PathUtils.apply, starting from
 * the one added last.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathChain {
  private List<PathModifier> paths = new ArrayList<>();

  public void applyTo(Path path) {
    // applied in reverse order of addition
    for (int i = paths.size() - 1; i >= 0; i--) {
      PathUtils.apply(path, paths.get(i));
    }
  }

  void addPath(PathModifier pathModifier) {
    paths.add(pathModifier);
  }
}

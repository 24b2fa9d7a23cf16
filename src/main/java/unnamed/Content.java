package unnamed;

import java.util.List;

/**
 * One piece of a shape's content; setContents tells it the contents before and after it.
 */
public interface Content {
    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}

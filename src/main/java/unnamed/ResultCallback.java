/*
 * Callback that receives a batch of results as one list.
 */
package unnamed;

import java.util.List;

public interface ResultCallback<T> {
    void onResult(List<T> t);
}

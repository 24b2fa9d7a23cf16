/*
 * Contract for loading a list of strings given an encryptConfig value and a timeout.
 */
package unnamed;

import java.util.List;

public interface StringListLoader {
    List<String> loadStrings(String encryptConfig, long timeout);
}

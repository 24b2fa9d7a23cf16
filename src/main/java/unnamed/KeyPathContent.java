package unnamed;

import com.airbnb.lottie.model.KeyPathElement;

/**
 * A named Lottie content that a key path can resolve to.
 */
public interface KeyPathContent extends KeyPathElement {
    String getName();
}

/*
 * Holds a fixed group of two images and two texts. Each is final, may be null, and is set once
 * through the one constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ImagePair {

    @Nullable
    public final u6ab largeImage;

    @Nullable
    public final u6ab smallImage;

    @Nullable
    public final u147a largeText;

    @Nullable
    public final u147a smallText;

    public ImagePair(@Nullable u6ab largeImage, @Nullable u6ab smallImage, @Nullable u147a largeText, @Nullable u147a smallText) {
        this.largeImage = largeImage;
        this.smallImage = smallImage;
        this.largeText = largeText;
        this.smallText = smallText;
    }
}

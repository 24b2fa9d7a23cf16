package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A section of type 1 holding UTF-8 text (at most 255 bytes).
 */
public final class TextSection extends PayloadSection {
    private final String text;

    public TextSection(String text) {
        this.text = text;
    }

    @Override
    public void prepare() throws Exception {
        type = 1;
        data = text.getBytes(StandardCharsets.UTF_8);
        length = (byte) data.length;
    }
}

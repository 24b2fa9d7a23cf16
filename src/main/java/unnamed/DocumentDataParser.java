/*
 * Reads one text-document JSON object from a Lottie stream into DocumentData, mapping short keys
 * through NAMES onto local fields that start at defaults. Unknown keys are skipped, colours go
 * through PointListParser.readColor, and the scale argument is applied to no value.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
  public static final DocumentDataParser INSTANCE = new DocumentDataParser();

  /**
   * Each option's index is the case number in the switch below, so reordering these names means
   * renumbering the cases.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "t", // 0
      "f", // 1
      "s", // 2
      "j", // 3
      "tr", // 4
      "lh", // 5
      "ls", // 6
      "fc", // 7
      "sc", // 8
      "sw", // 9
      "of" // 10
  );

  private DocumentDataParser() {
  }

  @Override
  public DocumentData parse(JsonReader reader, float scale) throws IOException {
    String text = null;
    String fontName = null;
    // Values used when a key is absent: centred text, zero metrics and stroke drawn over fill.
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    int tracking = 0;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0f;
    float size = 0f;
    float lineHeight = 0;
    float baselineShift = 0f;
    boolean strokeOverFill = true;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          text = reader.nextString();
          break;
        case 1:
          fontName = reader.nextString();
          break;
        case 2:
          size = (float) reader.nextDouble();
          break;
        case 3:
          int justificationInt = reader.nextInt();
          // Only codes from zero up to CENTER's ordinal index values(); anything else, such as -1,
          // falls back to CENTER.
          if (justificationInt > DocumentData.Justification.CENTER.ordinal() || justificationInt < 0) {
            justification = DocumentData.Justification.CENTER;
          } else {
            justification = DocumentData.Justification.values()[justificationInt];
          }
          break;
        case 4:
          tracking = reader.nextInt();
          break;
        case 5:
          lineHeight = (float) reader.nextDouble();
          break;
        case 6:
          baselineShift = (float) reader.nextDouble();
          break;
        case 7:
          fillColor = PointListParser.readColor(reader);
          break;
        case 8:
          strokeColor = PointListParser.readColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.nextDouble();
          break;
        case 10:
          strokeOverFill = reader.nextBoolean();
          break;
        default:
          // selectName returns -1 without consuming an unlisted key, so both the name and its
          // value must be skipped before the next hasNext.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // This parser reads no text box, so box position and size are null.
    return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor,
        strokeColor, strokeWidth, strokeOverFill, null, null);
  }
}

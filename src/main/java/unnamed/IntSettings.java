/*
 * Read-only source of integer settings: bounds, default, step, layout sizes and timing values.
 */
package unnamed;

public interface IntSettings {
    int getMinValue();

    int getMaxValue();

    int getDefaultValue();

    int getStepValue();

    int getItemCount();

    int getLimit();

    int getOffset();

    int getPadding();

    int getMargin();

    int getSize();

    int getDuration();

    int getDelay();
}

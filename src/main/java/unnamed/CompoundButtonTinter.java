/*
 * Builds a compound button's button drawable from per-state drawables read out of styled
 * attributes. The constructor fills the fields, setDefaultDrawable can swap the fallback
 * afterwards, and apply must run last to push the result onto the button. With no state drawables
 * the default is set directly; otherwise a StateListDrawable is built with the default as the
 * catch-all.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

public final class CompoundButtonTinter {
    private final CompoundButton compoundButton;

    private Drawable defaultDrawable;
    private Drawable pressedDrawable;
    private Drawable checkedDrawable;
    private Drawable disabledDrawable;
    private Drawable focusedDrawable;
    private Drawable selectedDrawable;

    /**
     * Each getter of dist supplies the TypedArray index for one state; a missing attribute leaves
     * that state null, except the default, which falls back to the button's current drawable.
     */
    public CompoundButtonTinter(CompoundButton compoundButton, TypedArray attributes, Bounds dist) {
        this.compoundButton = compoundButton;
        if (attributes.hasValue(dist.getMaxHeight())) {
            defaultDrawable = attributes.getDrawable(dist.getMaxHeight());
        } else {
            defaultDrawable = CompoundButtonCompat.getButtonDrawable(compoundButton);
        }
        if (attributes.hasValue(dist.getLeft())) {
            pressedDrawable = attributes.getDrawable(dist.getLeft());
        }
        if (attributes.hasValue(dist.getTop())) {
            checkedDrawable = attributes.getDrawable(dist.getTop());
        }
        if (attributes.hasValue(dist.getMaxWidth())) {
            disabledDrawable = attributes.getDrawable(dist.getMaxWidth());
        }
        if (attributes.hasValue(dist.getBottom())) {
            focusedDrawable = attributes.getDrawable(dist.getBottom());
        }
        if (attributes.hasValue(dist.getRight())) {
            selectedDrawable = attributes.getDrawable(dist.getRight());
        }
    }

    /**
     * States holding the very same object as the old default (reference equality) follow the new
     * one, while distinct state drawables stay. Null equals null, so if the default was null,
     * every unset state also becomes the new drawable.
     */
    public CompoundButtonTinter setDefaultDrawable(Drawable drawable) {
        if (pressedDrawable == defaultDrawable) {
            pressedDrawable = drawable;
        }
        if (checkedDrawable == defaultDrawable) {
            checkedDrawable = drawable;
        }
        if (disabledDrawable == defaultDrawable) {
            disabledDrawable = drawable;
        }
        if (focusedDrawable == defaultDrawable) {
            focusedDrawable = drawable;
        }
        if (selectedDrawable == defaultDrawable) {
            selectedDrawable = drawable;
        }
        defaultDrawable = drawable;
        return this;
    }

    public void apply() {
        // Without a default nothing can serve as fallback, so the button keeps its current
        // drawable.
        if (defaultDrawable == null) {
            return;
        }
        if (pressedDrawable == null && checkedDrawable == null && disabledDrawable == null && focusedDrawable == null
                && selectedDrawable == null) {
            /*
             * if not any states, let set simple drawable
             */
            compoundButton.setButtonDrawable(defaultDrawable);
            return;
        }
        // StateListDrawable uses the first entry whose states match, so this order is the
        // priority: a pressed, checked button shows pressedDrawable.
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (pressedDrawable != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }
        if (checkedDrawable != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        }
        if (disabledDrawable != null) {
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},
                    disabledDrawable);
        }
        if (focusedDrawable != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        }
        if (selectedDrawable != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                    selectedDrawable);
        }
        // The empty state set matches any state, so it must come last or it would hide every entry
        // added after it.
        stateListDrawable.addState(new int[]{}, defaultDrawable);
        compoundButton.setButtonDrawable(stateListDrawable);
    }
}

package com.hjq.shape.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

/**
 * Also keeps each added drawable in a map so the getters can return it. StateListDrawable uses the
 * first added entry whose states match, so add the empty-set normal drawable last or it shadows
 * the others.
 */
public class SelectorDrawable extends StateListDrawable {

    /**
     * Map keys are int[] and compared by identity, so a getter finds a drawable only if it was
     * added with one of these same static arrays.
     */
    private static final int[] NORMAL_STATE = new int[]{};
    private static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
    private static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};
    private static final int[] DISABLED_STATE = new int[]{-android.R.attr.state_enabled};
    private static final int[] FOCUSED_STATE = new int[]{android.R.attr.state_focused};
    private static final int[] SELECTED_STATE = new int[]{android.R.attr.state_selected};

    /** 通过集合方式保存 Drawable */
    private final HashMap<int[], Drawable> drawables = new HashMap<>();

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        super.addState(stateSet, drawable);

        if (drawable == null) {
            return;
        }

        // A null drawable still reaches super but leaves the map unchanged, so the getter keeps
        // returning whatever was stored before.
        drawables.put(stateSet, drawable);
    }

    public Drawable getFocusedDrawable() {
        return drawables.get(FOCUSED_STATE);
    }


    /**
     * 没按压时候
     */
    public void setNormalDrawable(Drawable normalDrawable) {
        addState(NORMAL_STATE, normalDrawable);

    }

    /**
     * 没按压时候的drawable
     */
    public Drawable getNormalDrawable() {
        return drawables.get(NORMAL_STATE);
    }


    /**
     * 设置按压时候
     */
    public void setPressedDrawable(Drawable pressedDrawable) {
        addState(PRESSED_STATE, pressedDrawable);
    }

    /**
     * 获取勾选时候的Drawable
     */
    public Drawable getCheckedDrawable() {
        return drawables.get(CHECKED_STATE);
    }

    /**
     * 设置勾选时候的Drawable
     */
    public void setCheckedDrawable(Drawable checkedDrawable) {
        addState(CHECKED_STATE, checkedDrawable);
    }


    public void setFocusedDrawable(Drawable focusedDrawable) {
        addState(FOCUSED_STATE, focusedDrawable);
    }

    public Drawable getSelectedDrawable() {
        return drawables.get(SELECTED_STATE);
    }

    public Drawable getDisabledDrawable() {
        return drawables.get(DISABLED_STATE);
    }

    public void setSelectedDrawable(Drawable selectedDrawable) {
        addState(SELECTED_STATE, selectedDrawable);
    }


    public void setDisabledDrawable(Drawable disabledDrawable) {
        addState(DISABLED_STATE, disabledDrawable);

    }


    public Drawable getPressedDrawable() {
        return drawables.get(PRESSED_STATE);
    }

}

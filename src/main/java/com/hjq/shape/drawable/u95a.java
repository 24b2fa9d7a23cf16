package com.hjq.shape.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

/**
 * Also keeps each added drawable in a map so the getters can return it. StateListDrawable uses the
 * first added entry whose states match, so add the empty-set normal drawable last or it shadows
 * the others.
 */
public class u95a extends StateListDrawable {

    /**
     * Map keys are int[] and compared by identity, so a getter finds a drawable only if it was
     * added with one of these same static arrays.
     */
    private static final int[] ᔂ = new int[]{};
    private static final int[] ዱ = new int[]{android.R.attr.state_pressed};
    private static final int[] ᆢ = new int[]{android.R.attr.state_checked};
    private static final int[] ݧ = new int[]{-android.R.attr.state_enabled};
    private static final int[] Ꮻ = new int[]{android.R.attr.state_focused};
    private static final int[] ኬ = new int[]{android.R.attr.state_selected};

    /** 通过集合方式保存 Drawable */
    private final HashMap<int[], Drawable> Ԝ = new HashMap<>();

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        super.addState(stateSet, drawable);

        if (drawable == null) {
            return;
        }

        // A null drawable still reaches super but leaves the map unchanged, so the getter keeps
        // returning whatever was stored before.
        Ԝ.put(stateSet, drawable);
    }

    public Drawable Ԝ() {
        return Ԝ.get(Ꮻ);
    }


    /**
     * 没按压时候
     */
    public void ݧ(Drawable normalDrawable) {
        addState(ᔂ, normalDrawable);

    }

    /**
     * 没按压时候的drawable
     */
    public Drawable ݽ() {
        return Ԝ.get(ᔂ);
    }


    /**
     * 设置按压时候
     */
    public void ࡁ(Drawable pressedDrawable) {
        addState(ዱ, pressedDrawable);
    }

    /**
     * 获取勾选时候的Drawable
     */
    public Drawable ग़() {
        return Ԝ.get(ᆢ);
    }

    /**
     * 设置勾选时候的Drawable
     */
    public void ᆢ(Drawable checkedDrawable) {
        addState(ᆢ, checkedDrawable);
    }


    public void ኬ(Drawable focusedDrawable) {
        addState(Ꮻ, focusedDrawable);
    }

    public Drawable ዱ() {
        return Ԝ.get(ኬ);
    }

    public Drawable ዴ() {
        return Ԝ.get(ݧ);
    }

    public void ᎃ(Drawable selectedDrawable) {
        addState(ኬ, selectedDrawable);
    }


    public void Ꮻ(Drawable disabledDrawable) {
        addState(ݧ, disabledDrawable);

    }


    public Drawable ᔂ() {
        return Ԝ.get(ዱ);
    }

}

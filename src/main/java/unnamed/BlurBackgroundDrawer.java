/*
 * Sets the attached view's background to a blurred copy of a bitmap, optionally tinted with a
 * color.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * 背景美化模糊着色器
 */
public class BlurBackgroundDrawer extends BaseEffect {

    public boolean tinted = false;//是否启用 Tint 着色, 未开启时为原图模糊效果, Tint 则染色模糊
    public int tintColor;//Tint 染色
    /**
     * Must be set before applyBlur runs, since it is the blur source.
     */
    public Bitmap bitmap;//背景图片

    public BlurBackgroundDrawer(View attachView, int tintColor) {
        super(attachView, 0);
        new FloatEvaluator();
        this.tintColor = tintColor;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void applyBlur() {
        Bitmap blurred = com.lxj.xpopup.util.XPopupUtils.renderScriptBlur(view.getContext(), bitmap, 25f, true);
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), blurred);
        // SRC_OVER draws tintColor over the blurred image, so only a translucent tint lets the
        // blur show through.
        if (tinted) drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_OVER);
        view.setBackground(drawable);
    }
}

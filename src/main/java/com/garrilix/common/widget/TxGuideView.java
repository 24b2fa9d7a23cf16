package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

/**
 * The withdraw guide over the home feed (a hint pointing at the withdraw button): show() starts its
 * pulse, hide() stops it.
 */
public class TxGuideView extends FrameLayout {

    public TxGuideView(Context context) {
        this(context, null);
    }

    public TxGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(500);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

    public void hide() {
        clearAnimation();
    }
}

package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Amount view of the payment and part-withdraw popups; the popups that count it up add its
 * members.
 */
public class NumberFlipView extends View {

    public NumberFlipView(@NonNull Context context) {
        super(context);
    }

    public NumberFlipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberFlipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

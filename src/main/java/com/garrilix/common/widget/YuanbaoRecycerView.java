package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List view of a data-bound layout; the page that shows it adds its items.
 */
public class YuanbaoRecycerView extends RecyclerView {

    public YuanbaoRecycerView(@NonNull Context context) {
        super(context);
    }

    public YuanbaoRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YuanbaoRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Shows a vertical list of text rows built in code, one per item, and reports taps on a row. The
 * adapter is created in the constructor and reads items directly. setSleepDateLists refills that
 * list and tells the adapter to rebind everything. Each bind sets a new click listener that
 * captures that row's item, so a recycled row reports the item it now shows.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.userbean.MeFragmentResult;

import java.util.ArrayList;

/**
 * The user page's menu of web pages, one row per item; a tapped row goes to the listener.
 */
public class UserSettingRecycerView extends RecyclerView {

    /** Told which menu row was tapped. */
    public interface OnClickItemAgreement {
        /**
         * Receives the item bound to the tapped row.
         */
        void onClickItemPlay(MeFragmentResult.InfoItemList item);
    }

    /**
     * The adapter's only data source. It is refilled in place, never swapped, so the adapter keeps
     * reading the same list.
     */
    private final ArrayList<MeFragmentResult.InfoItemList> items = new ArrayList<>();
    private OnClickItemAgreement listener;

    public UserSettingRecycerView(@NonNull Context context) {
        this(context, null);
    }

    public UserSettingRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSettingRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // 14 dp of padding on every side, turned into pixels with the current density.
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
                row.setPadding(pad, pad, pad, pad);
                row.setTextColor(Color.parseColor("#333333"));
                row.setTextSize(15);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // An empty anonymous subclass, because ViewHolder is abstract.
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                MeFragmentResult.InfoItemList item = items.get(position);
                ((TextView) holder.itemView).setText(item.getText());
                holder.itemView.setOnClickListener(v -> {
                    // listener is read at tap time, so a listener set after binding still gets the
                    // tap.
                    if (listener != null) listener.onClickItemPlay(item);
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setSleepDateLists(ArrayList<MeFragmentResult.InfoItemList> list) {
        items.clear();
        // A null list leaves the menu empty. The entries are copied in, so later changes to the
        // caller's list do not show until this is called again.
        if (list != null) items.addAll(list);
        // Every row is rebound, because old and new lists are not compared.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemAgreement listener) {
        this.listener = listener;
    }
}

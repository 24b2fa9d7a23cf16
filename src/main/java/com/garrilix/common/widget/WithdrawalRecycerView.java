/*
 * Shows withdrawal records in a vertical list, inflating one row layout per record and filling its
 * four text views. As in the other lists here, the adapter built in the constructor reads items
 * directly, setSleepDateLists refills that list and rebinds everything, and each bind sets a click
 * listener that captures the row's current record.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.R;
import com.garrilix.common.bean.WithdrawalBean;

import java.util.ArrayList;

/**
 * The withdrawal records, one row each (amount, account, time, state); a tapped row goes to the
 * listener.
 */
public class WithdrawalRecycerView extends RecyclerView {

    /** Told which record was tapped. */
    public interface OnClickItemWorld {
        /**
         * Receives the record bound to the tapped row.
         */
        void onClickItemPlay(WithdrawalBean.Txian_list item);
    }

    /**
     * The adapter's only data source, refilled in place by setSleepDateLists.
     */
    private final ArrayList<WithdrawalBean.Txian_list> items = new ArrayList<>();
    private OnClickItemWorld listener;

    public WithdrawalRecycerView(@NonNull Context context) {
        this(context, null);
    }

    public WithdrawalRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithdrawalRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with the parent for its layout params but not attached, because
                // RecyclerView attaches rows itself.
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal_record, parent, false);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                WithdrawalBean.Txian_list item = items.get(position);
                // The text views are looked up by id on every bind. The amount shows as the money
                // value followed by 元.
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.tv_record_money)).setText(item.getMoney() + "元");
                ((TextView) row.findViewById(R.id.tv_record_type)).setText(item.getType_text());
                ((TextView) row.findViewById(R.id.tv_record_time)).setText(item.getTime());
                ((TextView) row.findViewById(R.id.tv_record_status)).setText(item.getStatus_text());
                row.setOnClickListener(v -> {
                    // listener is read at tap time, so one set after binding still works.
                    if (listener != null) listener.onClickItemPlay(item);
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setSleepDateLists(ArrayList<WithdrawalBean.Txian_list> list) {
        items.clear();
        // A null list clears the records. The entries are copied, so the caller's later changes
        // need another call.
        if (list != null) items.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemWorld listener) {
        this.listener = listener;
    }
}

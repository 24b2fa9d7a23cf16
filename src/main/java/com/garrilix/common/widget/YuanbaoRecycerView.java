/*
 * Shows the task list, one inflated row per task, with a button whose text and colour follow the
 * task's status. The adapter built in the constructor reads items directly, and setSleepDateLists
 * refills it and rebinds every row. Only the button reports taps, passing the task that was bound
 * when the row was last bound.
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
import com.garrilix.common.bean.NewTaskListBean;

import java.util.ArrayList;

/**
 * The daily tasks, one row each (title, description and a button saying the task's state: to do,
 * claim its red packet, taken); a tapped button goes to the listener.
 */
public class YuanbaoRecycerView extends RecyclerView {

    /** Told which task's button was tapped. */
    public interface OnClickItemWorld {
        /**
         * Receives the task whose button was tapped.
         */
        void onClickItemPlay(NewTaskListBean.Ren_wu ren_wu);
    }

    private final ArrayList<NewTaskListBean.Ren_wu> items = new ArrayList<>();
    private OnClickItemWorld listener;

    public YuanbaoRecycerView(@NonNull Context context) {
        this(context, null);
    }

    public YuanbaoRecycerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YuanbaoRecycerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so inside a scrolling parent the parent does the scrolling.
        setNestedScrollingEnabled(false);
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                NewTaskListBean.Ren_wu item = items.get(position);
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.tv_task_title)).setText(item.getTitle());
                ((TextView) row.findViewById(R.id.tv_task_desc)).setText(item.getDesc());
                TextView button = row.findViewById(R.id.tv_task_btn);
                // Status 0 shows 去完成 on orange and status 1 shows 领红包 on red. Any other value
                // falls to 已领取 on grey.
                if (item.getStatus() == 0) {
                    button.setText("去完成");
                    button.setBackgroundColor(0xFFFF9800);
                } else if (item.getStatus() == 1) {
                    button.setText("领红包");
                    button.setBackgroundColor(0xFFE53935);
                } else {
                    button.setText("已领取");
                    button.setBackgroundColor(0xFFBDBDBD);
                }
                // Only the button takes taps, and it fires for every status, including taken, so
                // the listener must check the status.
                button.setOnClickListener(v -> {
                    if (listener != null) listener.onClickItemPlay(item);
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setSleepDateLists(ArrayList<NewTaskListBean.Ren_wu> list) {
        items.clear();
        // A null list clears the tasks. The entries are copied in.
        if (list != null) items.addAll(list);
        // Rebinds all rows, so changed statuses show their new buttons.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemWorld listener) {
        this.listener = listener;
    }
}

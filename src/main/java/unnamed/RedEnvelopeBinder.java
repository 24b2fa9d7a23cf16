/*
 * Fills one red-envelope row of a multitype RecyclerView list. onCreateViewHolder inflates the
 * row, and its Holder finds the child views once. onBindViewHolder then writes a HongBaoBean into
 * those views each time the row is shown, recycled rows included.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.R;
import com.garrilix.common.bean.redenvelope.HongBaoBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A red envelope in the group: the sender, the envelope (marked once opened, with the hand hint on
 * the newest unopened one); a tap on the envelope goes to the config's listener.
 */
public class RedEnvelopeBinder extends ItemViewBinder<HongBaoBean, RedEnvelopeBinder.Holder> {
    /**
     * May be null; it is checked when the envelope is tapped, not here.
     */
    private final RedEnvelopeConfig config;

    public RedEnvelopeBinder(RedEnvelopeConfig config) {
        this.config = config;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        return new Holder(inflater.inflate(R.layout.item_red_envelope, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull HongBaoBean item) {
        holder.name.setText(item.getName());
        holder.msg.setText(item.getMsg());
        ImageLoader.loadImage(holder.itemView.getContext(), item.getTouxiang(), holder.avatar);
        // Both flags set visibility in both directions on every bind, since a recycled row still
        // carries the previous item's state; GONE also frees the space.
        holder.done.setVisibility(item.isDone() ? View.VISIBLE : View.GONE);
        holder.finger.setVisibility(item.isShowFinger() ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind and captures this item, so a reused row reports
        // the bean it shows now.
        holder.envelope.setOnClickListener(v -> {
            if (config != null && config.listener != null) {
                config.listener.onRedEnvelopeClick(item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final View envelope;
        final TextView msg;
        final TextView done;
        final ImageView finger;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_red_item_avatar);
            name = itemView.findViewById(R.id.tv_red_item_name);
            envelope = itemView.findViewById(R.id.ll_red_item_envelope);
            msg = itemView.findViewById(R.id.tv_red_item_msg);
            done = itemView.findViewById(R.id.tv_red_item_done);
            finger = itemView.findViewById(R.id.iv_red_item_finger);
        }
    }
}

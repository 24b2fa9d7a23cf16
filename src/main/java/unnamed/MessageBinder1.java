/*
 * Binds one HongBaoMessage1Bean into a chat row: the holder looks up the avatar, name and message
 * views once when the row is inflated, and each bind sets the name and message text and passes
 * getTouxiang to ImageLoader as the avatar's url.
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
import com.garrilix.common.bean.redenvelope.HongBaoMessage1Bean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A chat row of another group member: avatar and name on the left, the message beside them.
 */
public class MessageBinder1 extends ItemViewBinder<HongBaoMessage1Bean, MessageBinder1.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new Holder(inflater.inflate(R.layout.item_red_envelope_message1, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull HongBaoMessage1Bean item) {
        holder.name.setText(item.getName());
        holder.msg.setText(item.getMsg());
        // The context comes from the row view, and a recycled row starts a new load for its new
        // item's avatar.
        ImageLoader.loadImage(holder.itemView.getContext(), item.getTouxiang(), holder.avatar);
    }

    /**
     * Keeps the three child views so binding a row does not repeat findViewById on every scroll.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView msg;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_red_item_avatar);
            name = itemView.findViewById(R.id.tv_red_item_name);
            msg = itemView.findViewById(R.id.tv_red_item_msg);
        }
    }
}

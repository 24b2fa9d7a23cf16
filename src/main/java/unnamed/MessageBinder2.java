/*
 * Binds one HongBaoMessage2Bean into a chat row from its own layout: the views are found once per
 * inflated row, then each bind fills in the name and message and hands getTouxiang to ImageLoader
 * as the avatar url.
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
import com.garrilix.common.bean.redenvelope.HongBaoMessage2Bean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A chat row the user wrote: avatar and name on the right, the message beside them.
 */
public class MessageBinder2 extends ItemViewBinder<HongBaoMessage2Bean, MessageBinder2.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching it, since RecyclerView attaches rows itself.
        return new Holder(inflater.inflate(R.layout.item_red_envelope_message2, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull HongBaoMessage2Bean item) {
        holder.name.setText(item.getName());
        holder.msg.setText(item.getMsg());
        // A null context stops this load inside ImageLoader, and the recycled row then keeps its
        // previous avatar.
        ImageLoader.loadImage(holder.itemView.getContext(), item.getTouxiang(), holder.avatar);
    }

    /**
     * Holds the avatar, name and message views, so they are looked up only when the row is
     * created.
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

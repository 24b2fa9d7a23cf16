/*
 * Turns text sent from the chat input dialog into a local message row appended to the host's list.
 * It reads and edits the host's package-visible fields directly and does nothing unless callback,
 * adapter, recycler view and items all exist.
 */
package unnamed;

import android.text.TextUtils;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.redenvelope.HongBaoMessage2Bean;
import com.brivalio.v.show.plays.dialog.ChatInputDialog;

class SendMessageListener implements ChatInputDialog.OnSendListener {

    final RedEnvelopesView host;

    SendMessageListener(RedEnvelopesView host) {
        this.host = host;
    }

    @Override
    public void onSend(String msg) {
        if (host.callback == null) {
            return;
        }
        if (null == host.adapter || null == host.recyclerView || null == host.items) {
            return;
        }
        HongBaoMessage2Bean bean = new HongBaoMessage2Bean();
        bean.setMsg(msg);
        // When the user data has no name, the name falls back to "我". When it has no picture, the
        // avatar falls back to the picture of the last 100 or 101 payload.
        AppConfigBean.UserDataBean userDataBean = AppConfigManager.appConfig.getUserData();
        String uname = "";
        String pic = "";
        if (userDataBean != null) {
            uname = userDataBean.getUname();
            pic = userDataBean.getPic();
        }
        bean.setName(TextUtils.isEmpty(uname) ? "我" : uname);
        bean.setTouxiang(TextUtils.isEmpty(pic) ?
                host.redEnvelopeList.getPic() : pic);
        // Type 3 in a HongBaoMessage2Bean makes the row use MessageBinder2.
        bean.setType(3);
        host.items.add(bean);
        // The previous last row is redrawn along with the new one when there is one.
        host.adapter.notifyItemInserted(host.items.size() - 1);
        // E.g. once a fifth row is added, row 4 is inserted and rows 3 and 4 are redrawn.
        if (host.items.size() > 1) {
            host.adapter.notifyItemRangeChanged(host.items.size() - 2, 2);
        }
        host.recyclerView.scrollToPosition(host.items.size() - 1);
        // The callback is told only after the row is shown and scrolled to.
        host.callback.onMessageSent();
    }
}

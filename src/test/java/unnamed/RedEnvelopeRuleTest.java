/*
 * Checks two behaviours of the red-envelope group: NumberUtils.parseInt reads plain digits as
 * decimal and a 0x prefix as hex, and a chat view whose loaded group has no messages still shows
 * and sends the user's first one. The second test builds the view with a callback that counts
 * sends, loads an empty list, then sends through SendMessageListener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.common.bean.redenvelope.HongBaoBeanList;
import com.google.gson.Gson;
import com.leying.sjq.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mended rules of the red-envelope group: number parsing, and the user's first chat message. */
public class RedEnvelopeRuleTest extends AppTestBase {

    @Test
    public void numbersParseAsDecimalUnlessHex() {
        assertEquals(0, NumberUtils.parseInt("0"));
        assertEquals(120, NumberUtils.parseInt("120"));
        // 0x1f is read as hex: 16 + 15 = 31.
        assertEquals(31, NumberUtils.parseInt("0x1f"));
    }

    @Test
    public void firstMessageOfAnEmptyGroupIsShownAndSent() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] sent = {0};
        RedEnvelopesView view = new RedEnvelopesView(activity, new RedEnvelopeCallback() {
            @Override
            public void load(int model) {
            }

            @Override
            public void onMessageSent() {
                sent[0]++;
            }
        }, new RedEnvelopeConfig(null));
        view.createView(null);
        // The loaded list is empty, so the message sent next is the group's first.
        view.updateList(new Gson().fromJson("{\"list\":[],\"city\":\"深圳\",\"pic\":\"p.png\"}", HongBaoBeanList.class), 100);

        new SendMessageListener(view).onSend("hi");
        assertEquals(1, sent[0]);
        assertEquals(1, view.adapter.getItemCount());
    }
}

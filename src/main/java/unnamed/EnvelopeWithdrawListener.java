package unnamed;

import com.garrilix.common.bean.redenvelope.EnvelopeWithdrawInfoBean;

/**
 * Hears the withdrawal details of a cash red envelope (EnvelopeWithdrawRequester).
 */
public interface EnvelopeWithdrawListener {
    void onWithdrawInfoFail(String msg);

    void onWithdrawInfoSuccess(EnvelopeWithdrawInfoBean bean);
}

package unnamed;

import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.redenvelope.EnvelopeAwardResultBean;
import com.garrilix.common.bean.redenvelope.EnvelopeWithdrawInfoBean;
import com.garrilix.common.bean.redenvelope.EnvelopeWithdrawResultBean;
import com.garrilix.common.bean.redenvelope.HongBaoBean;

/**
 * The red-envelope page as RedEnvelopePresenter sees it: a tapped envelope, and the answers of the
 * presenter's requests.
 */
public interface RedEnvelopeView {
    void onRedEnvelopeClick(HongBaoBean bean);

    /** What the tapped envelope holds. */
    void onAwardResult(EnvelopeAwardResultBean result);

    /** The withdrawal details of an opened cash envelope. */
    void onWithdrawInfo(EnvelopeWithdrawInfoBean info);

    /** The answer to a withdrawal step. */
    void onWithdrawResult(Boolean success, EnvelopeWithdrawResultBean result);

    /** The server's count of failed captchas. */
    void reportVerifyError(YiDunVerifyErrorBean.Result result);
}

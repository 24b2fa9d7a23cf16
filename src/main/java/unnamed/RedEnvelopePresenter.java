package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.redenvelope.EnvelopeAwardResultBean;
import com.garrilix.common.bean.redenvelope.EnvelopeWithdrawInfoBean;
import com.garrilix.common.bean.redenvelope.EnvelopeWithdrawResultBean;
import com.garrilix.common.bean.redenvelope.HongBaoBeanList;
import com.garrilix.common.bean.redenvelope.HongBaoMessage2Bean;
import com.garrilix.common.event.YiDunPhoneVerifyEvent;
import com.garrilix.common.event.YiDunVerifyEvent;
import com.garrilix.common.network.mvvm.RequestManager2;

import org.greenrobot.eventbus.EventBus;

/**
 * Feeds the red-envelope group (RedEnvelopesView) from the server and carries out the page's
 * requests: what a tapped envelope holds, opening a cash envelope, the withdrawal steps and the
 * phone and captcha checks. Answers go back to the page (RedEnvelopeView) or, for the checks, as
 * YiDunPhoneVerifyEvent / YiDunVerifyEvent.
 */
public class RedEnvelopePresenter implements RedEnvelopeCallback, EnvelopeAwardListener, EnvelopeWithdrawListener {
    private final Activity activity;
    private final RedEnvelopeView view;
    private final RequestManager2 requestManager = new RequestManager2();
    private RedEnvelopesView envelopesView;
    /** The group has been loaded once; later visits only fetch what came since. */
    private boolean loaded;

    /** The page binds Alipay itself (AlipayBinder with alipayBindView). */
    public RedEnvelopePresenter(Activity activity, RedEnvelopeView view, AlipayBindView alipayBindView) {
        this.activity = activity;
        this.view = view;
    }

    public void init(Bundle savedInstanceState) {
        envelopesView = new RedEnvelopesView(activity, this, new RedEnvelopeConfig(view));
        envelopesView.createView(savedInstanceState);
    }

    public View getView() {
        return envelopesView == null ? null : envelopesView.getView();
    }

    /** The page came into view again: the entries that came since are appended. */
    public void onVisible() {
        if (envelopesView != null && loaded) {
            envelopesView.loadData(102);
        }
    }

    public void onDestroy() {
        if (envelopesView != null) {
            envelopesView.onDestroy();
        }
    }

    // ---------------- the group

    @Override
    public void load(int model) {
        requestManager.getRedEnvelopeList(String.valueOf(model), new RequestManager2.ResultCallback<HongBaoBeanList>() {
            @Override
            public void onSuccess(HongBaoBeanList data, int status, String msg) {
                if (data == null) {
                    envelopesView.onLoadError(model, msg);
                    return;
                }
                loaded = true;
                envelopesView.updateList(data, model);
            }

            @Override
            public void onError(boolean isServerError, int errorCode, String errorMsg) {
                envelopesView.onLoadError(model, errorMsg);
            }
        });
    }

    /** Sends the message the user just added at the end of the group. */
    @Override
    public void onMessageSent() {
        Object last = envelopesView.items.isEmpty() ? null : envelopesView.items.get(envelopesView.items.size() - 1);
        if (!(last instanceof HongBaoMessage2Bean)) {
            return;
        }
        requestManager.sendRedEnvelopeMessage(((HongBaoMessage2Bean) last).getMsg(), new RequestManager2.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
            }

            @Override
            public void onError(boolean isServerError, int errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    public void markCollected(String hongbaoId) {
        if (envelopesView != null) {
            envelopesView.markRedEnvelopeDone(hongbaoId);
        }
    }

    // ---------------- a tapped envelope

    /** Asks what the tapped envelope holds; the page hears it in onAwardResult. */
    public void requestRedEnvelope() {
        new EnvelopeAwardCallback(this).requestEnvelope();
    }

    @Override
    public void onSuccess(EnvelopeAwardResultBean bean) {
        view.onAwardResult(bean);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    /** Opens a cash envelope; the page hears its withdrawal details in onWithdrawInfo. */
    public void receiveRedEnvelope(String hongbaoId) {
        new EnvelopeWithdrawRequester(this).requestWithdraw(hongbaoId);
    }

    @Override
    public void onWithdrawInfoSuccess(EnvelopeWithdrawInfoBean bean) {
        view.onWithdrawInfo(bean);
    }

    @Override
    public void onWithdrawInfoFail(String msg) {
        ToastUtils.showShort(msg);
    }

    // ---------------- the withdrawal

    public void submitWithdraw(String money, String type, String flag, String step) {
        requestManager.envelopeWithdraw(money, type, flag, step, new RequestManager2.ResultCallback<EnvelopeWithdrawResultBean>() {
            @Override
            public void onSuccess(EnvelopeWithdrawResultBean data, int status, String msg) {
                view.onWithdrawResult(true, data);
            }

            @Override
            public void onError(boolean isServerError, int errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /** Checks a passed captcha on the server; the outcome is posted as YiDunVerifyEvent. */
    public void validateCaptcha(String validate, String captchaId) {
        requestManager.yiDunVerify(validate, captchaId, new RequestManager2.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                EventBus.getDefault().post(new YiDunVerifyEvent(true));
            }

            @Override
            public void onError(boolean isServerError, int errorCode, String errorMsg) {
                EventBus.getDefault().post(new YiDunVerifyEvent(false));
                onCaptchaFailed();
            }
        });
    }

    /** Counts a failed captcha; the page hears whether the attempts are used up. */
    public void onCaptchaFailed() {
        requestManager.yiDunVerifyError(new RequestManager2.ResultCallback<YiDunVerifyErrorBean.Result>() {
            @Override
            public void onSuccess(YiDunVerifyErrorBean.Result data, int status, String msg) {
                view.reportVerifyError(data);
            }

            @Override
            public void onError(boolean isServerError, int errorCode, String errorMsg) {
                Logger.e("RedEnvelopePresenter", errorMsg);
            }
        });
    }

    /** Checks the one-click phone verification on the server; the outcome is posted as YiDunPhoneVerifyEvent. */
    public void submitPhoneInfo(String token, String accessCode) {
        requestManager.yiDunPhoneAuth(token, accessCode, new RequestManager2.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                EventBus.getDefault().post(new YiDunPhoneVerifyEvent(true, status, msg));
            }

            @Override
            public void onError(boolean isServerError, int errorCode, String errorMsg) {
                EventBus.getDefault().post(new YiDunPhoneVerifyEvent(false, errorCode, errorMsg));
            }
        });
    }
}

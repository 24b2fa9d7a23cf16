/*
 * Shows interstitial, rewarded-video and native feed ads from an activity, with @JvmStatic entry
 * points for Java callers. Each presenter lives in a property delegated to a KWeakReference. Every
 * show call reads that property and, when it reads null, fetches a new presenter from getInstance
 * or create. It then hands over the activity and listeners that report the caller's position back.
 * Rewarded video also routes errors and closes through AdCompat and RewardAdCallback.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.ad.msdk.presenter.FeedAdSmallPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.reference.KWeakReference
import me.hgj.jetpackmvvm.ext.view.gone

object RewardAdManager {

    /**
     * Reads of the delegated property below go through this reference, so it can come back null
     * between calls.
     */
    private val rewardVideoPresenterRef = KWeakReference<BestInterFullRewardAdPresenter>()
    private var mRewardVideoPresenter: BestInterFullRewardAdPresenter? by rewardVideoPresenterRef

    private val interactionAdPresenterRef = KWeakReference<InterFullSinglePresenter?>()
    private var mInteractionAdPresenter: InterFullSinglePresenter? by interactionAdPresenterRef

    private val fullScreenPresenterRef = KWeakReference<FullScreenPresenter?>()
    private var mFullScreenPresenter: FullScreenPresenter? by fullScreenPresenterRef

    private val feedAdSmallPresenterRef = KWeakReference<FeedAdSmallPresenter?>()
    private var mFeedAdSmallPresenter: FeedAdSmallPresenter? by feedAdSmallPresenterRef

    // 信息流广告
    private val feedAdNativeSinglePresenterRef = KWeakReference<FeedAdNativeSinglePresenter?>()
    private var mFeedAdNativeSinglePresenter: FeedAdNativeSinglePresenter? by feedAdNativeSinglePresenterRef

    /**
     * 展示插屏广告
     */
    @JvmStatic
    fun showInterstitialAd(
        activity: Activity?,
        position: Int,
        onShow: ((Int) -> Unit)? = null,
        onClose: ((Int) -> Unit)? = null,
        onError: ((Int) -> Unit)? = null
    ) {
        // A null activity ends the call without invoking any callback.
        activity ?: return
        if (mInteractionAdPresenter == null) {
            mInteractionAdPresenter = InterFullSinglePresenter.getInstance(activity)
        }
        // Each listener method passes only the position, not any ad data, to one caller lambda.
        mInteractionAdPresenter?.show(position, object : AdEventListener {
            override fun onAdShow() {
                onShow?.invoke(position)
            }

            override fun onAdClose() {
                onClose?.invoke(position)
            }

            override fun onAdComplete() {
                onError?.invoke(position)
            }

        }, activity)
    }

    /**
     * 展示插屏广告（只带展示和关闭回调）
     */
    @JvmStatic
    fun showInterstitialAdWithCallbacks(activity: Activity?, position: Int,onShowCallback: ((Int)->Unit)?, onCloseCallback: ((Int)->Unit)?) {
        // onError stays at its null default here.
        showInterstitialAd (activity , position, onShowCallback, onCloseCallback)
    }

    /**
     * 显示激励视频 ad
     */
    @JvmStatic
    fun showRewardVideoAd(
        activity: Activity?,
        param: RewardVideoParam,
        onReward: ((Int) -> Unit)? = null,
        onError: ((Int) -> Unit)? = null
    ) {
        activity ?: return
        if (mRewardVideoPresenter == null)
            mRewardVideoPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        val taskId = param.taskId
        val did = param.did
        val adCompat = AdCompat(activity, param.type)
        // TextUtils.isEmpty covers null as well as empty, so AdCompat always receives non-null
        // strings for taskId and did.
        adCompat.setParams(param.position, if (TextUtils.isEmpty(taskId)) "" else taskId, if (TextUtils.isEmpty(did)) "" else did)
        // progress and msg are ignored; each onProgress call fires onReward again with the
        // position.
        adCompat.listener = object : AdCallback {
            override fun onProgress(progress: Float, msg: String) {
                onReward?.invoke(param.position)
            }

            override fun onError(msg: String) {
                onError?.invoke(param.position)
            }
        }
        // Sets the app-wide ad state to 0 before the video is requested.
        App.instance.setAdState(0)
        // RewardAdCallback reports errors through AdCompat and posts a RewardEvent on close.
        mRewardVideoPresenter?.showRewardVideo(activity, adCompat.adSlotId, RewardAdCallback(adCompat))
    }

    /**
     * 信息流广告
     */
    fun showNativeFeedAd(activity: Activity?, layout: FrameLayout?, mNativeFeedBean: NativeFeedBean) {
        activity?:return
        //去广告 return
        if (App.instance.isAdDisabled()) {
            layout?.gone()
            return
        }
        if (mFeedAdNativeSinglePresenter==null) {
            mFeedAdNativeSinglePresenter = FeedAdNativeSinglePresenter.create(activity)
        }
        // bindFeed sets the bean's dialog flag, module type and did before showAd, which receives
        // the possibly null layout.
        mFeedAdNativeSinglePresenter?.let {
            it.bindFeed(
                mNativeFeedBean.isDialog,
                mNativeFeedBean.module_type,
                mNativeFeedBean.did
            )
            it.showAd(activity, layout)
        }
    }

}

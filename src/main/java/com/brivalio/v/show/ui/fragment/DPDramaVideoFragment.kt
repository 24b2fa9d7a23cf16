/*
 * Embeds the short-drama home widget from DPSdk, forwards this fragment's lifecycle and visibility
 * to it, turns playback events into episode-unlock requests and turns ad events into reports. The
 * widget is built at most once. That happens right away in initView if the SDK is ready, otherwise
 * when a successful DPInitEvent arrives over EventBus, and the widget's fragment is then committed
 * into fl_container. Playback callbacks pass the drama id and episode index to the view model,
 * while ad show, click and completion callbacks go through logAdEvent to a lazily created
 * AdReporter. Interstitials on entry are decided in showEnterInterstitial, from a stored
 * first-entry flag and from pendingEnterEvent, which the widget's request-start callback sets.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaHomeParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.App
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDpdramaVideoBinding
import com.brivalio.v.show.viewmodel.DPDramaViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdReporter
import unnamed.AppConfigManager
import unnamed.DPInitEvent
import unnamed.Logger
import unnamed.PrefsStore

/**
 * dramaWidget stays null until it is built, so every lifecycle forward uses safe calls and does
 * nothing before then. widgetCreated limits creation to one attempt. moduleType goes with every ad
 * report, and pendingEnterEvent carries a request start over to the next entry check. initView
 * registers with EventBus only while the SDK is not ready, and skips registration if this fragment
 * is already registered.
 */
class DPDramaVideoFragment : BaseDbFragment<DPDramaViewModel, FragmentDpdramaVideoBinding>() {

    // 短剧小部件
    private var dramaWidget: IDPWidget? = null

    // 模块类型名称
    private var moduleType = "刷剧解锁视频"

    // 小组件是否创建标记
    private var widgetCreated = false

    // 广告报告工具
    private var adReporter: AdReporter? = null

    // 待处理的进入事件标记
    private var pendingEnterEvent = false

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 判断 DP 是否初始化成功
        if (DPSdk.isInitSuccess()) {
            // 创建短剧小组件
            createWidgetOnce()
        } else {
            // 等待 DP 初始化事件
            EventBus.getDefault().takeUnless { it.isRegistered(this) }?.register(this)
        }
    }

    /**
     * DP 初始化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        // Only a successful initialisation builds the widget; after a failed event the container
        // stays empty and the subscription stays in place until onDestroy.
        if (event.isSuccess()) {
            createWidgetOnce()
        }
    }

    /**
     * 创建短剧小组件
     */
    private fun createDramaWidget() {
        // factory() may return null, in which case dramaWidget stays null and nothing is shown.
        // The free and locked episode counts and the pinned drama id come from the companion's
        // config values.
        dramaWidget = DPSdk.factory()?.createDramaHome(
            DPWidgetDramaHomeParams.obtain()
                .showPageTitle(false)   // 不需要标题
                .freeSet(freeCount)
                .lockSet(lockCount)
                .showBackBtn(showBackButton)                   // 是否显示返回按钮
                .showPageTitle(showPageTitle)                  // 是否显示头部Titlebar
                .showChangeBtn(showChangeButton)                 // 设置top布局右侧刷新按钮
                .topDramaId(topDramaId)            // 置顶剧id
                .listener(object : IDPDramaListener() {
                    // 页面关闭回调
                    override fun onDPClose() {
                        super.onDPClose()
                        log("onDPClose")
                    }

                    // 页面切换回调
                    override fun onDPPageChange(position: Int, extraInfo: MutableMap<String, Any>?) {
                        super.onDPPageChange(position, extraInfo)
                        log("onDPPageChange:$extraInfo")
                    }

                    // 数据请求失败回调
                    override fun onDPRequestFail(
                        errorCode: Int,
                        errorMsg: String?,
                        extraInfo: MutableMap<String, Any>?
                    ) {
                        super.onDPRequestFail(errorCode, errorMsg, extraInfo)
                        log("onDPRequestFail:$extraInfo")
                    }

                    // 数据请求开始
                    override fun onDPRequestStart(extraInfo: MutableMap<String, Any>?) {
                        // Each data request start sets pendingEnterEvent, so the next entry check
                        // shows a scene 10009 interstitial unless the first-entry branch runs
                        // instead.
                        super.onDPRequestStart(extraInfo)
                        log("onDPRequestStart:$extraInfo")

                        // 恢复页面时展示插屏广告
                        pendingEnterEvent = true
                    }

                    // 数据请求成功
                    override fun onDPRequestSuccess(data: List<MutableMap<String, Any>>?) {
                        super.onDPRequestSuccess(data)
                        data?.forEach {
                            Log.d(TAG, "onDPRequestSuccess:$it")
                        }
                    }

                    // 进度跳转回调
                    override fun onDPSeekTo(position: Int, duration: Long) {
                        super.onDPSeekTo(position, duration)
                        log("onDPSeekTo:")
                    }

                    // 视频播放完成回调
                    override fun onDPVideoCompletion(extraInfo: MutableMap<String, Any>?) {
                        super.onDPVideoCompletion(extraInfo)
                        log("onDPVideoCompletion:$extraInfo")
                    }

                    // 视频播放继续回调
                    override fun onDPVideoContinue(extraInfo: MutableMap<String, Any>?) {
                        super.onDPVideoContinue(extraInfo)
                        log("onDPVideoContinue:$extraInfo")
                    }

                    // 视频观看结束回调
                    override fun onDPVideoOver(extraInfo: MutableMap<String, Any>?) {
                        super.onDPVideoOver(extraInfo)
                        log("onDPVideoOver:$extraInfo")
                    }

                    // 视频暂停回调
                    override fun onDPVideoPause(extraInfo: MutableMap<String, Any>?) {
                        super.onDPVideoPause(extraInfo)
                        log("onDPVideoPause:$extraInfo")
                    }

                    // 开始播放视频回调
                    override fun onDPVideoPlay(extraInfo: MutableMap<String, Any>?) {
                        log("onDPVideoPlay:$extraInfo")
                        // Nothing happens when extraInfo is null. Missing keys are not skipped:
                        // get returns null, and toString turns it into the text "null", which
                        // requestEpisode then receives.
                        extraInfo?.run {
                            // 短剧id
                            val playletId = get("drama_id").toString()
                            // 视频剧集索引
                            val videoIndex = get("index").toString()
                            // 请求解锁视频
                            mViewModel.requestEpisode(playletId, videoIndex)
                        }
                    }

                })
                .adListener(object : IDPAdListener() {
                    /**
                     * 点击事件
                     */
                    override fun onDPAdClicked(extraInfo: Map<String, Any>) {
                        log("onDPAdClicked map = $extraInfo")
                        // Same extraction as in onDPAdShow and onDPAdPlayComplete; an absent ad_id
                        // or request_id becomes the text "null".
                        val aid = extraInfo["ad_id"].toString() // 广告id
                        val requestId = extraInfo["request_id"].toString() // 请求id
                        // Only show, click and play completion are reported, each with price "0";
                        // the other ad callbacks only log.
                        logAdEvent(aid, "穿山甲", "激励视频", "2", "0", requestId)
                    }

                    /**
                     * 广告填充失败
                     */
                    override fun onDPAdFillFail(extraInfo: Map<String, Any>) {
                        log("onDPAdFillFail map = $extraInfo")
                    }

                    /**
                     * 广告播放完成回调
                     */
                    override fun onDPAdPlayComplete(extraInfo: Map<String, Any>) {
                        log("onDPAdPlayComplete map = $extraInfo")
                        val aid = extraInfo["ad_id"].toString() // 广告id
                        val requestId = extraInfo["request_id"].toString() // 请求id
                        logAdEvent(aid, "穿山甲", "激励视频", "3", "0", requestId)
                    }

                    /**
                     * 广告播放继续回调
                     */
                    override fun onDPAdPlayContinue(extraInfo: Map<String, Any>) {
                        log("onDPAdPlayContinue map = $extraInfo")
                    }

                    /**
                     * 广告播放暂停回调
                     */
                    override fun onDPAdPlayPause(extraInfo: Map<String, Any>) {
                        log("onDPAdPlayPause map = $extraInfo")
                    }

                    /**
                     * 广告开始播放回调
                     */
                    override fun onDPAdPlayStart(extraInfo: Map<String, Any>) {
                        log("onDPAdPlayStart: map = $extraInfo")
                    }

                    /**
                     * 广告开始请求回调
                     */
                    override fun onDPAdRequest(extraInfo: Map<String, Any>) {
                        log("onDPAdRequest map =  $extraInfo")
                    }

                    /**
                     * 广告请求失败回调
                     */
                    override fun onDPAdRequestFail(
                        errCode: Int, errMsg: String?,
                        extraInfo: Map<String, Any>
                    ) {
                        log("onDPAdRequestFail map = $extraInfo")
                    }

                    /**
                     * 请求成功回调
                     */
                    override fun onDPAdRequestSuccess(extraInfo: Map<String, Any>) {
                        log("onDPAdRequestSuccess map = $extraInfo")
                    }

                    /**
                     * 广告展示回调
                     */
                    override fun onDPAdShow(extraInfo: Map<String, Any>) {
                        log("onDPAdShow map = $extraInfo")
                        val aid = extraInfo["ad_id"].toString() // 广告id
                        val requestId = extraInfo["request_id"].toString() // 请求id
                        logAdEvent(aid, "穿山甲", "激励视频", "1", "0", requestId)
                    }

                })
        )

        // 显示短剧视频
        dramaWidget?.let {
            // This return leaves createDramaWidget itself, not just the let block; without the
            // isAdded check, childFragmentManager would throw IllegalStateException on a detached
            // fragment.
            if (!isAdded)
                return

            // Copies the current hint so the embedded fragment starts in the same visibility
            // state; later changes arrive through setUserVisibleHint.
            dramaWidget?.fragment?.setUserVisibleHint(userVisibleHint)

            // 加载Widget返回的Fragment视图
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, it.fragment)
            // Runs the replace synchronously, so the widget fragment is attached before this
            // method returns, and does not throw if the state was already saved.
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * 显示插屏广告
     */
    private fun showInterstitialAd(scene: Int) {
        // 判断是不是VIP用户
        if (App.instance.isAdDisabled()) {
            // Users with ads disabled see no interstitial, yet showEnterInterstitial still stores
            // the first-entry flag and clears pendingEnterEvent.
            return
        }
        // 展示插屏广告
        InterFullSinglePresenter.getInstance(mActivity).show(scene, null, mActivity)
    }

    /**
     * 广告埋点统计
     * aid 广告id
     * bigType 大类型：广告来源
     * smallType 小类型：广告形式
     * eventType 上报的节点。1-广告展示，2-广告点击，3-广告完成
     * adsourcePrice 广告价格
     * requestId 请求id
     */
    private fun logAdEvent(aid: String, bigType: String, smallType: String, eventType: String, adsourcePrice: String, requestId: String) {
        // The reporter is created on the first reported event and reused for every later one.
        if (adReporter == null) {
            adReporter = AdReporter()
        }
        adReporter?.report(
            aid,
            bigType,
            smallType,
            eventType,
            adsourcePrice,
            moduleType,
            requestId
        )

        Logger.d(
            TAG, "big_type = $bigType aid = $aid small_type = $smallType event_type = $eventType " +
                    "adsource_price = $adsourcePrice module_type = $moduleType requestId = $requestId"
        )
    }

    /**
     * 创建小部件
     */
    private fun createWidgetOnce() {
        // Called from both initView and onDPInitEvent; the flag is set after every call to
        // createDramaWidget, whatever that call produced.
        if (widgetCreated) return
        createDramaWidget()

        widgetCreated = true
    }

    /**
     * 同步可见状态给短剧小部件
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dramaWidget?.fragment?.setUserVisibleHint(isVisibleToUser)
        // The entry check needs all three conditions: the visible hint, the resumed state and not
        // hidden. setUserVisibleHint, onHiddenChanged and onResume each test the other two, so the
        // check runs whichever of them changes last, e.g. in a fragment that is resumed and shown
        // when its hint turns true.
        if (isVisibleToUser && isResumed && !isHidden) showEnterInterstitial()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the widget; the EventBus check mirrors initView, which registers only while it
        // is waiting for the SDK.
        dramaWidget?.destroy()
        EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dramaWidget?.fragment?.onHiddenChanged(hidden)
        if (!hidden && isResumed && userVisibleHint) showEnterInterstitial()
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
        dramaWidget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        dramaWidget?.fragment?.onResume()
        if (!isHidden && userVisibleHint) showEnterInterstitial()
    }

    private fun showEnterInterstitial() {
        // The first-entry flag is kept through PrefsStore rather than in a field, so it outlives
        // this fragment. Example: the first visit shows scene 10008 and stores true. Later, after
        // a widget request start has set pendingEnterEvent, the next entry shows 10009 and clears
        // the flag. An entry with no new request start shows nothing.
        if (PrefsStore.getBoolean("KEY_DP_DRAMA_ENTER", false) == false) {
            // 展示插屏广告
            showInterstitialAd(10008)
            // 记录
            PrefsStore.putBoolean("KEY_DP_DRAMA_ENTER", true)
        } else if (pendingEnterEvent) {
            // Cleared before the ad is shown, so one request start leads to at most one
            // interstitial.
            pendingEnterEvent = false
            // 展示插屏广告
            showInterstitialAd(10009)
        }
    }

    /**
     * The widget settings are read from AppConfigManager once, when the class is first
     * initialised, so config changes after that do not reach widgets built later.
     */
    companion object {
        // 短剧字段
        private var topDramaId: Int = AppConfigManager.appConfig.duanju_sucai_id
        private var freeCount: Int = AppConfigManager.appConfig.duanju_mianfei_num
        private var lockCount: Int = AppConfigManager.appConfig.duanju_jiesuo_num
        private var showPageTitle: Boolean = false
        private var showBackButton: Boolean = false
        private var showChangeButton: Boolean = true

        // 日志标签
        private val TAG = DPDramaVideoFragment::class.java.simpleName

        // 输出日志
        fun log(message: String?) {
            // toString turns a null message into the text "null" instead of failing.
            Logger.d(TAG, message.toString())
        }
    }
}

/*
 * Hosts a short-drama player from the DP SDK inside this fragment and locks episodes until they
 * are unlocked. initView reads the drama from the arguments and builds the SDK widget right away,
 * or after a successful DPInitEvent, which ensureWidgetInit guards against building twice. The
 * view model's detail LiveData feeds onHomePageBeanChanged, which stores pageBean, updates the
 * balance labels and the red-packet float, and adds the free episodes to ji_shu. The SDK listener
 * checks each episode against ji_shu. If pageBean has not arrived yet, it defers that check
 * through rewardCheckPending. Unlocking or claiming a red packet plays a coin animation and then
 * requests the detail again.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.HomePageBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.helper.HomeTabHelper
import com.garrilix.common.manager.CommonManager
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDramaDetailBinding
import com.brivalio.v.show.plays.dialog.DPDramaSelectedDialog
import com.brivalio.v.show.ui.dialog.DramaCircleRedDialog
import com.brivalio.v.show.ui.dialog.DramaUnlockDialog
import com.brivalio.reward.show.ui.view.DpRewardDramaView
import com.brivalio.v.show.viewmodel.DPDramaDetailViewModel
import kotlin.collections.emptySet
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnimationHelper
import unnamed.DPInitEvent
import unnamed.DelayedTask
import unnamed.EventCounter
import unnamed.HandlerUtils
import unnamed.Logger
import unnamed.PageTracker
import unnamed.RedPacketCalculator
import unnamed.RouterNavigator
import unnamed.StateListener
import unnamed.ViewBindingAdapter.setOnSingleClick
import unnamed.setViewHeight

class DPDramaDetailFragment : BaseDbFragment<DPDramaDetailViewModel, FragmentDramaDetailBinding>() {

    companion object {
        private val TAG = DPDramaDetailFragment::class.java.simpleName

        /**
         * Null messages are turned into the text "null" by toString before they reach Logger.d.
         */
        fun log(msg: String?) {
            Logger.d(TAG, msg.toString())
        }
    }

    /**
     * Read from the "key_drama" argument, then overwritten field by field in onDPPageChange; when
     * null, requestDramaDetail sends the id "0".
     */
    private var drama: DPDrama? = null
    /**
     * Stays null until ensureWidgetInit runs and the SDK factory returns a widget, so every use of
     * it is null-safe.
     */
    private var dramaWidgetAccessor: IDPWidget? = null
    /**
     * Created lazily in updateRedPacketView; set to status 0 on pause or block, 1 on play, and -1
     * after a red packet is claimed.
     */
    private var redPacketController: DpRewardDramaView? = null
    /**
     * Null until the first detail response; while null, isNeedBlock blocks every episode and
     * showAdIfNeeded opens no dialog.
     */
    private var pageBean: HomePageBean? = null
    /**
     * Last episode number decided by isNeedBlock, starting at 1; the selector and the deferred
     * check both read it.
     */
    private var currentIndex = 1
    /**
     * True while currentIndex is not in ji_shu; cleared only by a successful unlock or by the
     * deferred check.
     */
    private var locked = false
    private var unlockPopup: BasePopupView? = null
    private var pulseAnimation: ScaleAnimation? = null
    private var rewardCallback: IDPDramaListener.Callback? = null
    /**
     * While true, updateRedPacketView leaves the red-packet controller stopped.
     */
    private var videoPaused = false
    /**
     * -1 means no override; otherwise the episode number isNeedBlock should use instead of the
     * SDK's index.
     */
    private var pendingIndex = -1
    /**
     * Keeps the widget to one build even if both initView and onDPInitEvent reach
     * ensureWidgetInit.
     */
    private var widgetInitialized = false
    /**
     * Set when isNeedBlock ran before pageBean existed; consumed once in onHomePageBeanChanged.
     */
    private var rewardCheckPending = false
    /**
     * Set when the red packet finishes while the unlock popup is showing, so the reward dialog
     * waits for the unlock.
     */
    private var unlockPending = false

    private val listener = object : IDPDramaListener() {
        override fun isNeedBlock(drama: DPDrama?, i: Int, map: MutableMap<String, Any>?): Boolean {
            // A pending index from initView or the episode selector overrides the SDK's index
            // once. It is reset to -1 once the episode is resolved: below, or by onHomePageBeanChanged
            // when pageBean was still missing.
            val newIndex = if (pendingIndex != -1) pendingIndex else i
            // Example: initView sets pendingIndex 5 from drama.current and the SDK reports i = 1,
            // so currentIndex becomes 5.
            currentIndex = newIndex
            // Blocking while pageBean is missing is undone later: onHomePageBeanChanged re-checks
            // currentIndex and either calls onDramaRewardArrived or opens the unlock dialog.
            if (pageBean == null) {
                rewardCheckPending = true
                return true
            }
            val cnIndexs = pageBean?.ji_shu ?: emptySet()
            // Example: ji_shu {1, 2, 3} and newIndex 4 give locked = true, so the SDK blocks
            // episode 4 and the pause icon shows.
            locked = !cnIndexs.contains(newIndex)
            if (locked) {
                mDatabind.ivPause.visible()
                videoPaused = true
                // 如果有聚光的浮标  暂停时隐藏
                if (redPacketController != null) {
                    redPacketController!!.setDpStatus(0)
                }
            }
            pendingIndex = -1
            return locked
        }

        override fun onDPClose() {
            super.onDPClose()
            log("onDPClose")
        }

        override fun onDPPageChange(i: Int, map: MutableMap<String, Any>?) {
            super.onDPPageChange(i, map)
            log("onDPPageChange:${map?.toString() ?: "null"}")
            // Copies the page-change map's drama_id, title, cover_image, status and index into the
            // held drama, then saves it and refreshes the bottom text.
            drama?.also { x ->
                x.id(map?.get("drama_id") as Long)
                x.title(map?.get("title") as String)
                x.coverImage(map?.get("cover_image") as String)
                x.status(map?.get("status") as Int)
                x.current(map?.get("index") as Int)
            }
            mViewModel.saveOrUpdateOneDrama(drama)
            updateDramaInfo()
        }

        override fun onDPRequestFail(i: Int, s: String?, map: MutableMap<String, Any>?) {
            super.onDPRequestFail(i, s, map)
            log("onDPRequestFail:${map?.toString() ?: "null"}")
        }

        override fun onDPRequestStart(map: MutableMap<String, Any>?) {
            super.onDPRequestStart(map)
            log("onDPRequestStart:${map?.toString() ?: "null"}")
        }

        override fun onDPRequestSuccess(list: List<MutableMap<String, Any>>?) {
            super.onDPRequestSuccess(list)
            mDatabind.ivPause.visible()
            list?.forEach {
                Log.d(TAG, "onDPRequestSuccess:$it")
            }

        }

        override fun onDPSeekTo(i: Int, l: Long) {
            super.onDPSeekTo(i, l)
            // Seeking inside a locked episode opens the unlock dialog again.
            if (locked) {
                showUnlockDialog()
            }
            log("onDPSeekTo:")
        }

        override fun onDPVideoCompletion(map: MutableMap<String, Any>?) {
            super.onDPVideoCompletion(map)
            log("onDPVideoCompletion:${map?.toString() ?: "null"}")
        }

        override fun onDPVideoContinue(map: MutableMap<String, Any>?) {
            super.onDPVideoContinue(map)
            videoPaused = false
            if (redPacketController != null) {
                redPacketController!!.setDpStatus(1)
            }
            // A locked episode keeps the pause icon visible and returns before logging.
            if (locked) {
                mDatabind.ivPause.visible()
                return
            }
            mDatabind.ivPause.gone()
            log("onDPVideoContinue:${map?.toString() ?: "null"}")
        }

        override fun onDPVideoOver(map: MutableMap<String, Any>?) {
            super.onDPVideoOver(map)
            log("onDPVideoOver:${map?.toString() ?: "null"}")
        }

        override fun onDPVideoPause(map: MutableMap<String, Any>?) {
            super.onDPVideoPause(map)
            if (locked) {
                mDatabind.ivPause.visible()
            }
            videoPaused = true
            // 如果有聚光的浮标  暂停时隐藏
            if (redPacketController != null) {
                redPacketController!!.setDpStatus(0)
            }
            log("onDPVideoPause:${map?.toString() ?: "null"}")
        }

        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            super.onDPVideoPlay(map)
            // Returning here means requestEpisode is only sent for unlocked episodes.
            if (locked) {
                mDatabind.ivPause.visible()
                return
            }
            // A null or empty map skips the request; the drama_id and index values are passed on
            // as strings.
            map?.takeIf { it.isNotEmpty() }?.also {
                val dramaId = it["drama_id"].toString()
                val index = it["index"].toString()
                mViewModel.requestEpisode(dramaId, index)
            }
            mDatabind.ivPause.gone()
            videoPaused = false
            if (redPacketController != null) {
                redPacketController!!.setDpStatus(1)
            }
            log("onDPVideoPlay:${map?.toString() ?: "null"}")
        }

        override fun showAdIfNeeded(
            drama: DPDrama?,
            callback: IDPDramaListener.Callback?,
            map: MutableMap<String, Any>?
        ) {
            // Saved so that the unlock dialog or the deferred check can later tell the SDK the
            // reward arrived.
            rewardCallback = callback
            // Without pageBean no dialog opens here; the episode is then left to the deferred
            // check, which only runs if isNeedBlock set rewardCheckPending.
            if (pageBean == null) return
            showUnlockDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initDramaWidget() {
        updateDramaInfo()
        // Builds the widget for the held drama with a bottom offset of 42 and a tips margin of 5.
        // The SDK close button is hidden and routed to onCloseClick, and events go to listener
        // with no ad listener.
        val factory = DPSdk.factory()
        dramaWidgetAccessor = factory?.createDramaDetail(
            DPWidgetDramaDetailParams
                .obtain()
                .drama(drama)
                .bottomOffset(42)
                .scriptTipsTopMargin(5)
                .hideClose(true) { v: View? -> onCloseClick(v) }
                .listener(listener)
                .adListener(null)
        )
        // A null factory or widget leaves nothing attached, and the widget-dependent calls
        // elsewhere do nothing.
        if (dramaWidgetAccessor != null) {
            // 检查 Fragment 是否已添加到 Activity
            if (!isAdded) {
                return
            }
            // commitNow attaches the SDK fragment at once, so its title and close views can be
            // looked up right after.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, dramaWidgetAccessor!!.fragment)
                .commitNowAllowingStateLoss()
            // 隐藏关闭按钮和标题
            view?.let {
                it.findViewById<TextView>(R.id.ttdp_drama_detail_title)?.gone()
                it.findViewById<ImageView>(R.id.ttdp_drama_detail_close)?.gone()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Uses this fragment as the lifecycle owner, so updates stop after it is destroyed.
        mViewModel.dramaDetailLiveData.observe(this) { response ->
            onHomePageBeanChanged(response)
        }
    }

    /**
     * Assigned to the binding's click variable in initData.
     */
    inner class EpisodeSelector {
        private var selectedDialog: DPDramaSelectedDialog? = null

        fun unlockIfLocked() {
            if (locked) showUnlockDialog()
        }

        fun showSelector() {
            // A new dialog is built on each call. It gets the drama, or an empty DPDrama when
            // there is none, plus ji_shu and currentIndex.
            selectedDialog = DPDramaSelectedDialog()
            val d = drama ?: DPDrama()
            val cn = pageBean?.ji_shu ?: emptySet()
            selectedDialog!!.updateDrama(d, cn, currentIndex)
            selectedDialog!!.setListener(object :
                DPDramaSelectedDialog.EpisodeSelectListener {
                override fun onEpisodeSelected(episode: Int) {
                    selectedDialog?.dismissAllowingStateLoss()
                    // Picking the currently playing episode while it is locked opens the unlock
                    // dialog. Any pick also goes through setCurrentDramaIndex, where isNeedBlock
                    // uses pendingIndex to judge the chosen number.
                    if (episode == drama?.current && locked) {
                        showUnlockDialog()
                    }
                    pendingIndex = episode
                    dramaWidgetAccessor?.setCurrentDramaIndex(episode)
                }
            })

            if (selectedDialog != null && !selectedDialog!!.isAdded) {
                selectedDialog?.show(childFragmentManager, "DPDramaSelectedDialog")
            } else {
                val ft = childFragmentManager.beginTransaction()
                this@DPDramaDetailFragment.addDialog(selectedDialog!!)
                ft.commitNowAllowingStateLoss()
            }
        }
    }

    private fun initClickListeners() {
        // Both withdraw buttons go back to MainActivity with the top cleared, finish this activity
        // and set the main tab: index 0 for the gold button, 1 for the yb button.
        mDatabind.includeTopGold.apply {
            ivBack.setOnSingleClick { mActivity.finish() }
            stvGoWithdraw.setOnSingleClick {
                RouterNavigator.navigateClearTop("/library_mvvm/MainActivity")
                mActivity.finish()
                appViewModel.mainTab.value = HomeTabHelper.tab()
                appViewModel.mainTabIndex.value = 0
            }
            stvYbGoWithdraw.setOnSingleClick {
                RouterNavigator.navigateClearTop("/library_mvvm/MainActivity")
                mActivity.finish()
                appViewModel.mainTab.value = HomeTabHelper.tab()
                appViewModel.mainTabIndex.value = 1
            }
        }
    }

    private fun onHomePageBeanChanged(response: HomePageBean) {
        // Skips responses that arrive once the fragment is no longer valid.
        if (isInvalid()) return
        pageBean = response

        mDatabind.includeTopGold.apply {
            // Falls back to the unit suffixes 元 and 个 when the response has none.
            goldTv.text = "${response.gold}${response.gold_dan_wei ?: "元"}"
            ybTv.text = "${response.ybgold.toInt()}${response.ybgold_dan_wei ?: "个"}"
        }

        // The red packet is started or refreshed when zqj_time and zqj_num are not negative;
        // otherwise any existing controller is destroyed.
        if (response.zqj_time >= 0 && (pageBean?.zqj_num ?: 0) >= 0) {
            updateRedPacketView()
        } else {
            redPacketController?.onDestroy()
        }
        val freeCount = response.duanju_mianfei_num
        // Marks episodes 1..duanju_mianfei_num as unlocked. Example: 3 with ji_shu {5} gives {5,
        // 1, 2, 3}, and numbers already present are not added again. Zero or less skips the loop,
        // and a null ji_shu is left alone.
        if (freeCount > 0) {
            for (i in 1..freeCount) {
                pageBean?.ji_shu?.takeIf { !it.contains(i) }?.add(i)
            }
        }
        // Resolves the episode that isNeedBlock held while pageBean was missing. If unlocked, the
        // SDK is told the reward arrived; otherwise the unlock dialog opens. The held episode is
        // used up, so the next one is checked under its own number.
        if (rewardCheckPending) {
            rewardCheckPending = false
            pendingIndex = -1
            val indexes = pageBean?.ji_shu ?: emptySet()
            locked = !indexes.contains(currentIndex)
            if (!locked) {
                rewardCallback?.onDramaRewardArrived()
                // Closes an unlock popup that may already be open, since the episode no longer
                // needs it.
                unlockPopup?.dismiss()
            } else {
                showUnlockDialog()
            }

        }
    }

    override fun initData() {
        mDatabind.click = EpisodeSelector()
        mDatabind.viewModel = mViewModel
        requestDramaDetail()
    }

    private fun ensureWidgetInit() {
        // The flag is set only after initDramaWidget returns. An early return there (a null
        // widget, or the fragment not yet added) still marks the widget as built.
        if (widgetInitialized) return
        initDramaWidget()
        widgetInitialized = true
    }

    private fun showAddMoneyAnimation(gold: String?) {

        mDatabind.includeAddMoney.apply {
            flContainer.visible()
            flMoney.visible()
            flGlow.visible()
            flShine.visible()
            val animSeconds = 1.0f
            // 多个金币飞向钱包
            var delay = 0
            // Gold is truncated to an integer before the count lookup; a null gold gives 0.
            // Example: a count of 3 starts flights at 0, 200 and 400 ms, leaving delay at 600.
            val times = RedPacketCalculator.getCoinCount(gold?.toDouble()?.toInt() ?: 0)
            repeat(times) {
                flContainer.postDelayed({
                    AnimationHelper.startFlyAnimation(
                        ivCoin, mDatabind.includeTopGold.goldTv, mActivity, flContainer, animSeconds
                    )
                    AnimationHelper.startFlyAnimation(
                        ivCoinTwo, mDatabind.includeTopGold.ybTv, mActivity, flContainer, animSeconds
                    )
                }, delay.toLong())
                delay += 200
            }
            // The ad task runs at 900 ms (0.9 of one second), whatever the number of coins.
            HandlerUtils.postDelayed(
                DramaAdTask(),
                (animSeconds * 1000 * 0.9).toLong()
            )
            // 金币飞到钱包之后，显示钱包的动画
            HandlerUtils.postDelayed(object : DelayedTask() {
                override fun run() {
                    // The delayed task can outlive the view, so it stops if the fragment is no
                    // longer valid.
                    if (isInvalid()) return
                    mDatabind.includeAddMoney.flMoney.gone()
                    // Requesting the detail again brings the new balance into the top labels
                    // through onHomePageBeanChanged. It also restarts the red packet, whose status
                    // -1 makes updateRedPacketView call initData.
                    requestDramaDetail()
                    pulseView(mDatabind.includeTopGold.redPacketTxLay)
                    pulseView(mDatabind.includeTopGold.ybTxLay)
                }
            }, (delay + animSeconds * 1000).toLong())
        }
    }

    private fun setupStatusBar() {
        // Makes the status bar transparent and sizes the flStatusBar placeholder to its height, so
        // content starts below it.
        PageTracker.setStatusBarTransparent(activity)
        setViewHeight(
            mDatabind.flStatusBar,
            PageTracker.getStatusBarHeight(activity)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showRewardDialog() {
        EventCounter.getInstance().onEvent(App.pageId, "shuajuzqhb_show")
        // Pauses the SDK player while the dialog is up. The first callback sets the controller
        // status to -1 and plays the coin animation for the claimed gold and yb; the second
        // resumes the player.
        dramaWidgetAccessor?.fragment?.onPause()
        CommonManager.INSTANCE.playRedEnvelope()
        DramaCircleRedDialog.show(
            mActivity,
            { gold: String, yb: String ->
                redPacketController?.setDpStatus(-1)
                mDatabind.includeAddMoney.apply {
                    tvAmount.text = "+$gold"
                    tvLabel.text = "+$yb"
                }
                showAddMoneyAnimation(gold)
            },
            {
                dramaWidgetAccessor?.fragment?.onResume()
            }
        )
    }

    private fun pulseView(view: View?) {
        if (isInvalid() || view == null) return
        // One ScaleAnimation is built once and reused for both labels. It grows the view to 110%
        // around its centre once, over 200 ms.
        if (pulseAnimation == null) {
            pulseAnimation = ScaleAnimation(
                1.0f, 1.1f,
                1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        pulseAnimation?.apply {
            repeatCount = 0
            duration = 200
        }
        view.startAnimation(pulseAnimation)
    }

    @SuppressLint("SetTextI18n")
    private fun showUnlockDialog() {
        EventCounter.getInstance().onEvent(App.pageId, "shuajuunlockpopup_show")
        // The popup gets the unlocked set, lock_num and its text, and ling_qu_red, with empty or
        // zero defaults when pageBean is missing.
        unlockPopup = DramaUnlockDialog.show(
            mActivity,
            drama, pageBean?.ji_shu ?: mutableSetOf(),
            pageBean?.lock_num ?: 0,
            pageBean?.lock_num_str ?: "",
            pageBean?.ling_qu_red ?: "",
        ) {
            // On success the returned jiShu is merged into ji_shu and the SDK callback is told the
            // reward arrived. A toast and the coin animation for the returned gold and yb follow.
            locked = false
            pageBean?.ji_shu?.addAll(it.jiShu ?: emptySet())
            rewardCallback?.onDramaRewardArrived()
            ToastHelper.showToast("成功解锁${pageBean?.lock_num}集剧情!")
            mDatabind.includeAddMoney.apply {
                tvAmount.text = "+${it.gold}"
                tvLabel.text = "+${it.yb}"
                showAddMoneyAnimation(it.gold)
            }
            // Shows the reward dialog that onPaused deferred while the unlock popup was up.
            if (unlockPending) {
                unlockPending = false
                showRewardDialog()
            }
        }
    }

    private fun updateRedPacketView() {
        if (pageBean == null) return
        // Only onPaused does anything: it opens the reward dialog, or defers it through
        // unlockPending while the unlock popup is showing.
        if (redPacketController == null) {
            redPacketController = DpRewardDramaView(mActivity, object : StateListener {
                override fun onStarted() {
                }

                override fun onResumed() {
                }

                override fun onCompleted() {
                }

                override fun onPaused() {
                    if (unlockPopup != null && unlockPopup!!.isShow) {
                        unlockPending = true
                        return
                    }
                    showRewardDialog()
                }

                override fun onPrepared() {
                }

                override fun onProgress(percentage: Int) {
                }

            })
        }
        // Status -1 (new or just claimed) reloads the data from pageBean; statuses 3 and 4 are
        // started again. Either way the controller only starts while the video is not paused.
        if (redPacketController!!.getStatus() == -1) {
            redPacketController!!.initData(pageBean)
            if (!videoPaused) {
                redPacketController!!.setDpStatus(1)
            }
        } else {
            if (!videoPaused && (redPacketController!!.getStatus() == 3 || redPacketController!!.getStatus() == 4)) {
                redPacketController!!.setDpStatus(1)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDramaInfo() {
        mDatabind.includeBottom.apply {
            // The desc reads like 第2集 | 共80集 已完结 when status is 0; any other status, or a null
            // drama, shows 未完结 with missing numbers as 0.
            drama?.scriptName = ""
            tvTitle.text = drama?.title ?: ""
            tvDesc.text =
                "第" + (drama?.current ?: 0) + "集 | 共" + (drama?.total ?: 0) + "集 " + if (drama?.status == 0) "已完结" else "未完结"
        }
    }

    private fun requestDramaDetail() {
        mViewModel.requestDramaDetail(drama?.id?.toString() ?: "0")
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar()
        // The saved episode goes into pendingIndex, so the first isNeedBlock check uses it instead
        // of the SDK's own index.
        drama = arguments?.getSerializable("key_drama") as? DPDrama
        pendingIndex = drama?.current ?: -1
        if (DPSdk.isInitSuccess()) {
            ensureWidgetInit()
        } else {
            // When the SDK is not ready, the widget is built later by onDPInitEvent; the check
            // keeps the subscriber from being registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
        initClickListeners()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        // Runs on the main thread; a failed init event leaves the widget unbuilt.
        if (event.isSuccess()) ensureWidgetInit()
    }

    override fun onDestroy() {
        // Releases the SDK widget and the red-packet controller, and unregisters from EventBus if
        // initView registered.
        super.onDestroy()
        dramaWidgetAccessor?.destroy()
        redPacketController?.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Handler for the SDK close button, which initDramaWidget hides; the body is empty.
     */
    private fun onCloseClick(v: View?) {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The SDK player is a child fragment, so hidden state, pause, resume and visibility hints
        // are forwarded to it by hand.
        dramaWidgetAccessor?.fragment?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
        // Ends the jujibofang_view timing event that onResume starts, and hides the red-packet
        // float while the page is paused.
        EventCounter.getInstance().onEventEnd(null, "jujibofang_view")
        dramaWidgetAccessor?.fragment?.onPause()
        redPacketController?.hideView()
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        EventCounter.getInstance().onEventStart(null, "jujibofang_view")
        dramaWidgetAccessor?.fragment?.onResume()
        // Gives the red-packet controller the current activity again when the page comes back.
        redPacketController?.updateActivity(mActivity)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dramaWidgetAccessor?.fragment?.setUserVisibleHint(isVisibleToUser)
    }
}

/*
 * Shows a two-column grid of short dramas from DPSdk, topped by a header row of recently watched
 * dramas, and runs a one-time chain of home popups once the home data first arrives. LiveData
 * observers in createObserver render view-model results: drama pages fill the adapter and stop the
 * refresh spinners, and the home bean fills the gold and sign-in texts and starts the popup chain.
 * handleFlow drives that chain: a call runs the first step whose flag is unset and whose condition
 * holds, sets the flag and returns. Several steps' callbacks (interstitial, RTA result, sign-in
 * dialog, red packet animation) call handleFlow again to move on. Every drama or history screen
 * opens through resultLauncher, whose result counts returns and shows an interstitial every
 * frequency-th time.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.NewerSevenSignInBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.event.EventCode
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.SignInEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.DPDramaVideoAdapter
import com.brivalio.v.show.databinding.FragmentDpdramaVideo2Binding
import com.brivalio.v.show.signin.SignInHelper
import com.brivalio.v.show.ui.dialog.TargetWithdrawDialog
import com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog
import com.brivalio.reward.show.ui.view.DramaHistoryRecycerView
import com.brivalio.v.show.viewmodel.DPDramaViewModel2
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnimationHelper
import unnamed.AppConfigManager
import unnamed.ClickUtil
import unnamed.AdManager
import unnamed.DPDramaModel
import unnamed.DPInitEvent
import unnamed.DelayedTask
import unnamed.EventCounter
import unnamed.HandlerUtils
import unnamed.Logger
import unnamed.PrefsStore
import unnamed.RedPacketCalculator
import unnamed.RewardAdCallback
import unnamed.RewardAdManager
import unnamed.AdCallback
import unnamed.AdCompat
import unnamed.ToastUtils

/**
 * The fragment is its own OnRefreshLoadMoreListener, so pull-to-refresh and load-more on
 * refreshLayout arrive at onRefresh and onLoadMore below.
 */
class DPDramaVideoFragment2 : BaseDbFragment<DPDramaViewModel2, FragmentDpdramaVideo2Binding>(), OnRefreshLoadMoreListener {
    /**
     * Latest home bean, read by handleFlow for its switches and by the return counter for its
     * frequency; while it is null the frequency defaults to 1.
     */
    private var homeBean: DramaHomeBean?=null
    /**
     * These step flags, like the others declared further down, live only in memory, so each popup
     * step runs at most once per fragment instance.
     */
    private var eventSent: Boolean = false
    private var autoSkipRequested: Boolean = false
    private var scaleAnimation: ScaleAnimation? = null
    private lateinit var gridLm: GridLayoutManager
    private var headerView: View?=null
    private var lastWatchLayout: ViewGroup?=null
    private var historyView: DramaHistoryRecycerView?=null

    /**
     * Lazy because requireActivity needs an attached fragment; first use happens in initView.
     */
    private val dramaAdapter by lazy { DPDramaVideoAdapter(requireActivity()) }
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The null check keeps a second header from being added on repeat calls. The adapter then
     * holds the header at position 0, which is why spanSizeLookup subtracts 1.
     */
    private fun addHeaderView() {
        if (headerView == null) {
            headerView =
                LayoutInflater.from(context).inflate(R.layout.layout_dpdrama_header,mDatabind.recyclerView,false)
            lastWatchLayout=headerView!!.findViewById<ViewGroup>(R.id.layoutLastWatch)
            historyView=headerView!!.findViewById<DramaHistoryRecycerView>(R.id.rlLastWatch)
            // A tapped history item opens the same detail screen as a grid item, so it also counts
            // toward the return interstitial.
            historyView?.onDpdrameItemPlayListener = (object :
                DramaHistoryRecycerView.OnDpdramaItemPlayListener {
                override fun onItemPlay(item: DPDrama, position: Int) {
                    openDramaDetail(item)
                }

            })

            // The full history list also opens through resultLauncher, so coming back from it
            // increments the same return counter.
            headerView!!.findViewById<View>(R.id.tvMore).setOnClickListener{
                BaseReplaceFragmentActivity.start(DPDramaHistoryFragment(),mActivity, bundleOf(),resultLauncher)
            }
            dramaAdapter.addHeaderView(headerView!!)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // An empty list hides the last-watched row. A null list shows it and leaves the previous
        // items in place, because only a non-null list reaches setList.
        mViewModel.dramas.observe(viewLifecycleOwner){
            if (it?.isEmpty() == true){
                lastWatchLayout?.gone()
            }else{
                lastWatchLayout?.visible()
            }
            it?.toMutableList()?.let { list -> historyView?.setList(list) }
        }
        // A refresh replaces the data and re-enables load-more. A later page shorter than pageSize
        // ends paging; with pageSize 20, a page of 7 disables load-more. A short first page does
        // not.
        mViewModel.dramaPageState.observe(viewLifecycleOwner) { state ->
            if (state != null && state.isSuccess) {
                if (state.isRefresh) {
                    dramaAdapter.setList(state.listData)
                    mDatabind.refreshLayout.setEnableLoadMore(true)
                } else {
                    if (state.listData.size < mViewModel.pageSize) {
                        mDatabind.refreshLayout.setEnableLoadMore(false)
                    }
                    dramaAdapter.addData(state.listData)
                }
            }
            // Called for every result, including failures, so the refresh and load-more spinners always stop.
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
        }
        mViewModel.loading.observe(viewLifecycleOwner) { isSuccess ->
            if (!isSuccess) {
                ToastUtils.showShortFormat("sdk初始化失败了")
            }
        }
        // The texts update on every delivery, and onResume re-requests the bean each time.
        // homeInitialized makes sure only the first delivery starts the popup chain with
        // handleFlow(1).
        mViewModel.homePage.observe(viewLifecycleOwner){ bean ->
            if (isInvalid()) return@observe
            if (bean==null) return@observe
            homeBean=bean
            mDatabind.run {
                // Two decimals with a null gold shown as 0, so gold 3.456 reads "3.46" followed by
                // its unit.
                goldText.text = String.format("%.2f",bean.gold ?: 0.0)+bean.gold_dan_wei
                ybGoldText.text = bean.ybgold.toString()+bean.ybgold_dan_wei
                signIcon.visibility = if (bean.sign_icon_switch == true) View.VISIBLE else View.GONE
                signTotalText.text = "${bean.sign_total_money}元"
                if(!homeInitialized){
                    homeInitialized=true
                    handleFlow(1)
                }
            }

        }
        // The withdraw dialogs appear only when both the server answer and the app config flag are
        // true, and their callbacks resume the chain with 12 or 13. Any other answer, including
        // null, continues at once with 9.
        mViewModel.rtaTarget.observe(viewLifecycleOwner){
            if (isInvalid()) return@observe
            if (it?.is_rta_target ==true){
                val appConfig = AppConfigManager.appConfig
                if (appConfig!=null&& appConfig.isIs_rta_target){
                    TargetWithdrawDialog.show(mActivity, {
                        WithdrawSuccessDialog.show(mActivity, it, 4, 0){
                            handleFlow(12)
                        }
                    }){
                        handleFlow(13)
                    }
                    return@observe
                }
            }
            handleFlow(9)
        }
        mViewModel.signIn.observe(viewLifecycleOwner) {
            if (isInvalid()) return@observe
            if (it != null) {
                showSignIn(it)
            } else {
                signInPending = true
            }
        }

        // Observed with the activity as owner, not viewLifecycleOwner, so the subscription follows
        // the activity's lifecycle rather than this fragment's view.
        appViewModel.newUserState.observeInActivity(mActivity) {
            // The packet is taken by the tab the user is on; the home feed observes the same state.
            if (isInvalid() || (it <= 1 && !isResumed)) return@observeInActivity
            // 0 plays a reward video whose RewardEvent later requests the red packet; 1 requests
            // it directly. 3 and 4 only advance the chain and, unlike 0 and 1, run even while the
            // fragment is not resumed.
            when (it) {
                0 -> {
                    showRewardAd(EventCode.REWARD_VIDEO)
                }

                1 -> {
                    mViewModel.requestNewUserRedPacket()
                }

                3 -> {
                    handleFlow(6)
                }
                4->{
                    handleFlow(6)
                }
            }
        }

        // A missing packet, or a fragment no longer valid, skips the animation and advances the
        // chain with 3. Otherwise the animation advances it with 4.
        mViewModel.redPacket.observe(viewLifecycleOwner) {
            if (isInvalid() || it == null) {
                handleFlow(3)
                return@observe
            }
            PrefsStore.putBoolean("KEY_NEW_USER_RED", true)
            mDatabind.addMoneyAnim.tvAmount.text = "+${it.hongbao_gold}"
            mDatabind.addMoneyAnim.tvLabel.text = "+0"
            showAddMoneyAnim(it.hongbao_gold)
        }
    }
    /**
     * Set when sign-in data is null or the dialog returns 3, and cleared when the sign-in button
     * is tapped.
     */
    private var signInPending: Boolean = false
    private var signInHelper: SignInHelper? = null

    // Shows the red packet gain animation, then continues the home flow
    private fun showAddMoneyAnim(gold: String) {
        val anim = mDatabind.addMoneyAnim
        anim.flContainer.visible()
        anim.flMoney.visible()
        anim.flGlow.visible()
        anim.flShine.gone()
        // handleFlow(4) fires 1600 ms after the start, whatever the number of coins.
        anim.flGlow.postDelayed({
            if (isInvalid()) return@postDelayed
            handleFlow(4)
        }, 1600L)
        // The gold string is truncated to an Int, so "12.8" counts as 12. Coins launch 200 ms
        // apart: with 3 coins they fly at 0, 200 and 400 ms and delay ends at 600.
        val coinCount = RedPacketCalculator.getCoinCount(gold.toDouble().toInt())
        var delay = 0
        for (index in 0 until coinCount) {
            anim.flContainer.postDelayed({
                AnimationHelper.startFlyAnimation(anim.ivCoin, mDatabind.goldText, mActivity, mDatabind.animContainer, 1.0f)
            }, delay.toLong())
            delay += 200
        }
        HandlerUtils.postDelayed(object : DelayedTask() {
            override fun run() {
                if (isInvalid()) return
                anim.flMoney.gone()
            }
        }, delay.toLong())
        // One second in milliseconds. The sound plays at 900 ms, and the closing step runs at
        // delay plus 1000, so 1600 ms for three coins.
        val duration = 1.0f * 1000
        HandlerUtils.postDelayed(object : DelayedTask() {
            override fun run() {
                AdManager.getInstance().playSound()
            }
        }, (duration * 0.9).toLong())
        HandlerUtils.postDelayed(object : DelayedTask() {
            override fun run() {
                if (isInvalid()) return
                anim.flMoney.gone()
                // Re-requesting the home page shows the new balance in goldText, and the scale
                // pulse then draws the eye to it.
                mViewModel.requestDramaHomePage()
                playScaleAnimation(mDatabind.goldLay)
            }
        }, (delay + duration).toLong())
    }

    /**
     * Loads the first drama page and the ten latest watched dramas; onRefresh issues the same two
     * requests.
     */
    private fun requestDramaData() {
        mViewModel.requestDramaList(true)
        mViewModel.getLastWatchLimit10()
    }

    override fun initData() {
        super.initData()
        // The automatic refresh starts 1300 ms later through onRefresh, even if initView already
        // requested the data.
        mDatabind.refreshLayout.autoRefresh(1300)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Loads now only if the SDK is ready; otherwise onDPInitEvent loads on a successful init.
        // Registration is undone in onDestroy, not in onDestroyView.
        if (DPSdk.isInitSuccess()){
            requestDramaData()
        }
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this))
            eventBus.register(this)

        mDatabind.signInButton.setOnClickListener { v: View? ->
            if (!ClickUtil.canEnableClick()) return@setOnClickListener
            signInPending = false
            mViewModel.requestSignInListData()
        }

        // Registered during initView, before the fragment starts, as the result API requires.
        // Every result from the detail or history screen goes through this counter.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
            // 记录返回次数，如果到达频率，弹出广告
            var backDramaTimes =
                PrefsStore.getInt("KEY_BACK_FROM_DRAMA_DETAIL_COUNT", 0)
            val frequency = homeBean?.frequency_back_drama_play?:1
            // lastFrequency starts at 0 in memory, so the first return in each fragment instance
            // resets the stored count. With frequency 3, returns one and two store 1 and 2; the
            // third shows the interstitial and stores 0. With frequency 0 the count never matches,
            // so no ad shows.
            if(frequency!=lastFrequency){
                lastFrequency=frequency
                backDramaTimes=0
            }
            backDramaTimes+=1
            if (backDramaTimes==frequency){
                RewardAdManager.showInterstitialAd(mActivity, 10010)
                backDramaTimes = 0
            }
            PrefsStore.putInt("KEY_BACK_FROM_DRAMA_DETAIL_COUNT", backDramaTimes)
        }
        signInHelper = SignInHelper.getInstance()
        signInHelper?.registerPermissionLauncher(this)
        gridLm = GridLayoutManager(context, 2)
        // The header at position 0 takes one column. For later positions, type 11 items span both
        // columns; position 3 looks up adapter item 2.
        gridLm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val pos = position - 1
                if (pos < 0) return 1
                val item = dramaAdapter.getItem(pos)
                return if (item.itemType == 11) 2 else 1
            }
        }
        mDatabind.lifecycleOwner = this
        mDatabind.refreshLayout
            .setOnRefreshLoadMoreListener(this)
        mDatabind.recyclerView.run {
            layoutManager = gridLm
            adapter = dramaAdapter
            addItemDecoration(GridSpaceItemDecoration(requireContext(), dramaAdapter))
        }
        addHeaderView()

        dramaAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DPDramaModel
            EventCounter.getInstance().onEvent(App.SHUAJU_PAGE, "shuajupage_click")
            val dpDrama = item.dpDrama
            if (dpDrama != null) openDramaDetail(dpDrama)
        }
        val customerServiceUrl = AppConfigManager.appConfig?.kf_url
        val customerServiceView = mDatabind.ivCustomservice
        // The customer service icon shows only when kf_url is non-empty, the same URL
        // openCustomerService opens.
        if (customerServiceUrl.isNullOrEmpty()){
            customerServiceView.gone()
        }else{
            customerServiceView.visible()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        Log.d("TAG+++", "lazyLoadData() called")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        // A failed init leaves the list unloaded until a later refresh.
        if (event.isSuccess){
            requestDramaData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this))
            eventBus.unregister(this)

    }

    /**
     * Result 1 hides the sign-in group and result 3 advances the chain with 2; other results do
     * nothing here.
     */
    private fun showSignIn(bean: NewerSevenSignInBean) {
        signInHelper?.showSignInDialog(mActivity, this, bean, true
        ) { result: Int ->
            if (result == 1 ) {
                view?.findViewById<View>(R.id.gp_sign_in)?.gone()
            }else if (result == 3){
                signInPending = true
                handleFlow(2)
            }
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when posted from it. Only reward events
     * of type 16000 for REWARD_VIDEO count, matching the AdCompat built in showRewardAd, and they
     * lead to the redPacket observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: RewardEvent?) {
        if (isInvalid()) return
        if (event != null
            && event.type == 16000
            && event.position == EventCode.REWARD_VIDEO
        ) {
            mViewModel.requestNewUserRedPacket()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.requestDramaList(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.requestDramaList(true)
        mViewModel.getLastWatchLimit10()
    }

    private var enterHandled: Boolean = false
    // 奖励
    private fun showRewardAd(rewardCode: Int) {
        if (isInvalid()) return
        val manager = BestInterFullRewardAdPresenter.getInstance(mActivity)
        val param = AdCompat(mActivity, 16000)
        param.setParams(rewardCode, "", "")
        param.listener = (object : AdCallback {
            override fun onError(errMsg: String) {
                if (rewardCode == EventCode.REWARD_VIDEO) {
                    handleFlow(7)
                }
            }

            override fun onProgress(p: Float, msg: String) {
            }
        })
        manager.showRewardVideo(mActivity,param.adSlotId,RewardAdCallback(param))
    }

    /**
     * Writes the page state and the app channel into the shared appViewModel.
     */
    fun updateAppState(it: Int) {
        appViewModel.pageState.value = it
        appViewModel.channelState.value = App.instance.getChannel()
    }

    private var lastFrequency=0
    private var rtaRequested: Boolean = false

    private var homeInitialized = false

    // Runs the next step of the home page popup sequence; status only tells which step called it
    private fun handleFlow(status: Int) {
        Logger.d("调用位置", "$status")
        // A missing config counts as not new (0).
        val isNew = AppConfigManager.appConfig?.userData?.isNew ?: 0

        // The entry interstitial needs the switch set to 1 and either a repeat visit or a user who
        // is not new. onShow and onClose both re-enter, so one step runs as the ad appears and the
        // next when it closes.
        if (!enterHandled && homeBean?.qidong_chaping_switch == 1
            && (!PrefsStore.getBoolean("KEY_IS_FIRST_ENTER_DRAMA_HOME", true) || isNew != 1)) {
            enterHandled = true
            RewardAdManager.showInterstitialAd(mActivity, 10011, onShow = { handleFlow(10) }, onClose = { handleFlow(11) })
            return
        }

        // Closed on the first pass even when the condition failed, so a later home bean cannot
        // bring the entry ad back.
        enterHandled=true


        // Cleared on the first pass, so on later launches the entry ad no longer depends on the
        // user being new.
        PrefsStore.putBoolean("KEY_IS_FIRST_ENTER_DRAMA_HOME", false)
        val zfbRtaSwitch = AppConfigManager.appConfig.isZfb_rta_switch
        // The answer arrives in the rtaTarget observer, which continues with 9, 12 or 13.
        if (!rtaRequested && zfbRtaSwitch && !AppConfigManager.appConfig.isRta_is_tx) {
            rtaRequested = true
            mViewModel.requestRtaIsTarget()
            return
        }
        // After posting the sign-in event, the chain does not continue from this fragment by
        // itself.
        if (!eventSent) {
            eventSent = true
            EventBus.getDefault().post(SignInEvent(true))
            return
        }
        // The requested list reaches the signIn observer and then showSignIn, whose result 3
        // continues with 2.
        if (!signPopShown && homeBean?.sign_pop_switch == true) {
            signPopShown = true
            mViewModel.requestSignInListData()
            return
        }
        val juji = AppConfigManager.appConfig?.userData?.juji_id ?: 0L
        // Opens the user's assigned drama once per install. The preference is written on success
        // before opening, runCatching swallows any exception from the opening, and an error is
        // only logged.
        if (!autoSkipRequested && isNew == 1 && juji > 0L
            && !PrefsStore.getBoolean("KEY_IS_AUTO_SKIPPED_DRAMA", false)) {
            autoSkipRequested = true
            DPSdk.factory().requestDrama(listOf(juji),
                object : IDPWidgetFactory.DramaCallback {
                    override fun onError(code: Int, msg: String?) {
                        LogUtils.debugInfo("获取刷剧数据失败！")
                    }

                    override fun onSuccess(list: MutableList<out DPDrama>?) {
                        if (isInvalid()) return
                        PrefsStore.putBoolean("KEY_IS_AUTO_SKIPPED_DRAMA", true)
                        list?.firstOrNull()?.let { drama ->
                            runCatching {
                                openDramaDetail(drama)
                            }
                        }
                    }
                })
        }
    }

    private var signPopShown = false


    /**
     * Scales from 1.0 to 1.1 around the centre over 200 ms. Without fillAfter the view returns to
     * normal size. The one animation object is reused across calls.
     */
    private fun playScaleAnimation(view: View?) {
        if (isInvalid()) return
        if (view == null) return
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        scaleAnimation?.apply {
            repeatCount = 0
            duration = 200L
        }
        view.startAnimation(scaleAnimation)
    }

    private fun openDramaDetail(dpDrama: DPDrama?) {
        // The drama travels in the bundle under "key_drama", and its screen opens through
        // resultLauncher so that the return is counted.
        BaseReplaceFragmentActivity.start(DPDramaDetailFragment(),mActivity, bundleOf("key_drama" to dpDrama),resultLauncher)
    }

    fun openCustomerService() {
        val appConfig = AppConfigManager.appConfig
        WebViewActivity.start(mActivity, appConfig?.kf_url, "人工客服", true)
    }

    override fun onPause() {
        super.onPause()
        // Ends the view timing that onResume starts, so each visible period is timed separately.
        EventCounter.getInstance().onEventEnd(null, "shuajupage_view")
    }

    override fun onResume() {
        super.onResume()
        EventCounter.getInstance().onEvent(App.SHUAJU_PAGE, "shuajupage_show")
        EventCounter.getInstance().onEventStart(null, "shuajupage_view")
        DPDramaVideoFragment.log("onResume")
        // Refreshes the home bean and the history on every resume, so gold and the last-watched
        // row update after returning from a drama.
        mViewModel.requestDramaHomePage()
        mViewModel.getLastWatchLimit10()
    }
}

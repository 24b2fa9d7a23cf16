/*
 * Hosts a short-video feed from the DPSdk draw widget and overlays a two-option quiz on each
 * video. initDrawWidget builds the widget with a listener whose callbacks inflate and bind the
 * quiz view for each video. The view and a DatiCache are cached by group_id in the view model, so
 * onDPPageChange can reset that page's overlays and schedule the delayed hint when it becomes
 * current. An option click either starts a reward video or records the answer, reports it to the
 * SDK and sends it to the server; a RewardEvent arriving over EventBus then replays the pending
 * click or requests red-packet info. View-model LiveData drive the top balance bar, the
 * NineLotteryFragment and reward dialogs, and the fly animations, and attachDrawFragment runs once
 * the SDK reports successful init.
 */
package com.brivalio.v.show.ui.fragment

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.DatiCache
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.helper.RewardHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.ToolFragmentQuizBinding
import com.brivalio.v.show.ui.dialog.CaigeRewardDialogFragment
import com.brivalio.v.show.ui.dialog.NineLotteryFragment
import com.brivalio.v.show.viewmodel.ToolQuizViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.DPInitEvent
import unnamed.DrawWidgetFactory
import unnamed.Logger
import unnamed.PageTracker
import unnamed.RedPaperUtil
import unnamed.RewardAdManager
import unnamed.ToastUtils

class ToolQuizFragment : BaseDbFragment<ToolQuizViewModel, ToolFragmentQuizBinding>() {

    /**
     * Index of the feed page last reported by onDPPageChange; onDPVideoCompletion compares a
     * snapshot of it after 600 ms to tell whether the user scrolled meanwhile.
     */
    private var currentPosition = 0
    /**
     * Main-looper handler that carries only the delayed hint runnable, so cancelDelayedHint can
     * clear every message on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingClickView: View? = null
    private var drawFragment: Fragment? = null
    private var drawWidget: IDPWidget? = null
    private var scaleAnimation: ScaleAnimation? = null
    private var countDownTimer: CountDownTimer? = null
    private var delayedHintRunnable: Runnable? = null
    /**
     * While true, clicking an option whose remainingIv is visible starts a reward video instead of
     * answering. onDpRewardEvent sets it false right before replaying the click so that click is
     * taken as an answer, and onOptionClick sets it back to true afterwards.
     */
    private var quizEnabled = true
    private var nineLotteryDialog: NineLotteryFragment? = null
    /**
     * Decides what redInfoState does: true shows CaigeRewardDialogFragment, false skips the dialog
     * and calls requestGetCaiGeFbLqRed directly. The 1090 path and lottery index 0 set it true,
     * the 1092 path sets it false.
     */
    private var shouldShowRewardDialog = true
    /**
     * Lets attachDrawFragment create and attach the widget fragment once, even when it is reached
     * from both initView and onDPInitEvent; it becomes true only after a fragment was actually
     * committed.
     */
    private var drawFragmentAttached = false
    private var rewardDialog: CaigeRewardDialogFragment? = null

    private val tag = ToolQuizFragment::class.java.simpleName
    /**
     * -1 stands for no earlier press, so the first press takes the refresh branch unless the
     * device booted less than 3 s ago.
     */
    private var lastBackPressTime: Long = -1

    /**
     * Only asks the view model for requestCaigeZqjXiaoeRedNew; called after a correct answer given
     * while remainingIv was hidden.
     */
    private fun clearQuizState() {
        mViewModel.requestCaigeZqjXiaoeRedNew()
    }

    /**
     * Creates the widget with ad offset 0, quiz mode 1 and the close button hidden. It must run
     * before attachDrawFragment reads drawWidget.fragment, and every quiz callback below closes
     * over this fragment's view model and fields.
     */
    private fun initDrawWidget() {
        drawWidget = DrawWidgetFactory.get().createDrawWidget(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .quizMode(1)
                .hideClose(true, null)
                .listener(object : IDPDrawListener() {
                    // Inflated without attaching to containerView; the SDK places the returned
                    // view and later passes it to onQuizBindData as quizView.
                    override fun onCreateQuizView(containerView: ViewGroup): View {
                        val view = LayoutInflater.from(containerView.context)
                            .inflate(R.layout.media_layout_quiz, containerView, false)
                        logDebug("onCreateQuizView")
                        return view
                    }

                    // Called per video with the options, the index of the right option in answer,
                    // and lastAnswer, which the code treats as unanswered when it is -1 and
                    // otherwise as the index already picked. It styles both options accordingly
                    // and wires clicks only for unanswered videos.
                    override fun onQuizBindData(
                        quizView: View,
                        options: List<String>,
                        answer: Int,
                        lastAnswer: Int,
                        quizHandler: IDPQuizHandler,
                        feedParamsForCallback: Map<String, Any>
                    ) {
                        // group_id keys both caches; a missing entry falls back to 0L, so all such
                        // videos share one cache slot.
                        val groupId = (feedParamsForCallback["group_id"] ?: 0L) as Long
                        mViewModel.viewCache[groupId] = quizView
                        mViewModel.datiCache[groupId] = DatiCache(options, answer, lastAnswer)

                        logDebug(
                            "onQuizBindData: " +
                                    "options:${joinOptions(options)}, " +
                                    "answer = $answer, " +
                                    "last answer = $lastAnswer, " +
                                    "isCap = ${feedParamsForCallback["is_cap"]},group_id："+feedParamsForCallback["group_id"]
                        )

                        // The layout holds exactly two options; the four lists below put them at
                        // positions 0 and 1, the same indices that answer and lastAnswer use.
                        val option1 = quizView.findViewById<View>(R.id.quiz_option0)
                        val option2 = quizView.findViewById<View>(R.id.quiz_option1)
                        val text1 = quizView.findViewById<ShapeTextView>(R.id.tv_option0)
                        val text2 = quizView.findViewById<ShapeTextView>(R.id.tv_option1)
                        val shouzhi1 = quizView.findViewById<ImageView>(R.id.iv_option0)
                        val shouzhi2 = quizView.findViewById<ImageView>(R.id.iv_option1)
                        val ivR1 = quizView.findViewById<ImageView>(R.id.quiz_result_iv0)
                        val ivR2 = quizView.findViewById<ImageView>(R.id.quiz_result_iv1)
                        val layoutJlfb =
                            quizView.findViewById<ConstraintLayout>(R.id.layout_jlfb)
                        val lavShouzhi =
                            quizView.findViewById<LottieAnimationView>(R.id.lav_shouzhi)
                        val lavShouzhi2 =
                            quizView.findViewById<LottieAnimationView>(R.id.lav_shouzhi2)
                        val optionList = listOf(option1, option2)
                        val remainingList = listOf(shouzhi1, shouzhi2)
                        val tvList = listOf(text1, text2)
                        val resList = listOf(ivR1, ivR2)

                        // Local so it can capture this video's groupId, quizHandler and view
                        // lists. Each click ends in one of two ways: a diversion to a reward video
                        // with an early return, or a final answer that restyles the options,
                        // reports the result and requests server updates.
                        fun onOptionClick(
                            currentView: View,
                            remainingIv: ImageView,
                            resultIv: ImageView,
                            currentTv: ShapeTextView,
                            isRightOption: Boolean,
                            clickedIndex: Int
                        ) {
                            dismissLoadingDialog()
                            cancelDelayedHint()
                            // onDPPageChange makes remainingIv visible only on the right option
                            // and only when isAnswerAllowed, so the diversion only happens for the
                            // right option of a video whose page has already been shown.
                            if (remainingIv.visibility == View.VISIBLE && quizEnabled) {
                                // The option is answered again after the reward video (event 1092)
                                pendingClickView = currentView
                                showRewardVideo(1092, 16000)
                                return
                            }
                            // Records the picked index and which group was answered;
                            // onDPVideoCompletion advances automatically only for the video whose
                            // groupId equals lastRequestTime.
                            mViewModel.setDatiLastAnswer(groupId, clickedIndex)
                            mViewModel.lastRequestTime = groupId


                            // Resets both options to the unanswered colour and removes both
                            // listeners, so a video takes only one answer; both result icons are
                            // hidden before the chosen one is set.
                            tvList.forEach { it.setTextColor(Color.parseColor("#0D476A")) }
                            optionList.forEach { it.setOnClickListener(null) }
                            resList.forEach { it.invisible() }
                            if (isRightOption) {
                                dismissLoadingDialog()
                                currentView.setBackgroundResource(R.mipmap.icon_quiz_button_right_bg)
                                resultIv.setImageResource(R.mipmap.icon_quiz_right)

                                // remainingIv hidden means a plain answer: clearQuizState runs,
                                // the count goes up, and layoutJlfb shows only when cgFbNum > 0,
                                // pinned to the chosen option with a countdown. remainingIv
                                // visible means the click was replayed after the 1092 reward, so
                                // only the count goes up and the overlay stays hidden.
                                if (remainingIv.visibility != View.VISIBLE) {
                                    clearQuizState()
                                    mViewModel.incrementAnswerCount()
                                    if (mViewModel.cgFbNum > 0) {
                                        layoutJlfb.visible()
                                        alignPointView(currentView, layoutJlfb)
                                        startCountDown(
                                            layoutJlfb,
                                            lavShouzhi2,
                                            groupId.toString()
                                        )
                                    } else {
                                        layoutJlfb.gone()
                                        lavShouzhi2.gone()
                                    }
                                } else {
                                    mViewModel.incrementAnswerCount()
                                    layoutJlfb.gone()
                                    lavShouzhi2.gone()
                                }
                            } else {
                                // A wrong answer gets the error toast, the wrong-answer sound and
                                // error styling, and never shows the layoutJlfb overlay.
                                showErrorToast(R.mipmap.icon_quiz_error_toast_bg)
                                AdManager.getInstance().playWrongSound()
                                currentView.setBackgroundResource(R.mipmap.icon_quiz_button_error_bg)
                                resultIv.setImageResource(R.mipmap.icon_quiz_error)

                                layoutJlfb.gone()
                                lavShouzhi2.gone()

                            }

                            currentTv.setTextColor(Color.parseColor("#FFFFFF"))
                            resultIv.visible()
                            // The SDK gets the picked index and the server gets whether it was
                            // right, keyed by the group id as a string.
                            quizHandler.reportResult(clickedIndex)
                            mViewModel.requestCaigeHllkkcgDati(isRightOption, groupId.toString())
                            // Re-arms the reward-video diversion for the next video, then hides
                            // this video's hint image and lavShouzhi so neither shows after
                            // answering.
                            quizEnabled = true
                            remainingIv.gone()
                            lavShouzhi.gone()

                        }

                        // is_cap is read as an Int; 1 picks the first label and any other value
                        // the second.
                        quizView.findViewById<TextView>(R.id.cap).text =
                            if ((feedParamsForCallback["is_cap"] as Int) == 1
                            ) "#有字幕 "
                            else "#无字幕 "


                        // For slot index i the option is right when answer == i; options must hold
                        // at least two entries because both slots read options[index].
                        tvList.forEachIndexed { index, tv ->
                            val isRightOption = answer == index
                            val currentView = optionList[index]
                            val currentIv = resList[index]
                            val currentTv = tvList[index]
                            val remainingIv = remainingList[index]
                            currentTv.text = options[index]

                            // An answered video is redrawn in its final state without click
                            // listeners: the picked slot gets the right or error background with
                            // its icon visible, and the other slot keeps the default background
                            // with its icon gone.
                            if (lastAnswer != -1) {

                                remainingIv.gone()
                                currentView.setBackgroundResource(R.mipmap.icon_quiz_button_bg)
                                currentTv.setTextColor(Color.parseColor("#0D476A"))
                                if (lastAnswer == index) {
                                    layoutJlfb.gone()
                                    lavShouzhi2.gone()
                                    if (isRightOption) {
                                        currentView.setBackgroundResource(R.mipmap.icon_quiz_button_right_bg)
                                        currentIv.setImageResource(R.mipmap.icon_quiz_right)
                                    } else {
                                        currentView.setBackgroundResource(R.mipmap.icon_quiz_button_error_bg)
                                        currentIv.setImageResource(R.mipmap.icon_quiz_error)
                                    }
                                    currentTv.setTextColor(Color.parseColor("#FFFFFF"))
                                    currentIv.visible()
                                } else {
                                    currentIv.gone()
                                }
                            } else {
                                // Unanswered: the overlay starts hidden, tapping layoutJlfb stops
                                // the countdown and starts reward video 1090, and each option
                                // routes its click to onOptionClick.
                                layoutJlfb.gone()
                                lavShouzhi2.gone()

                                layoutJlfb.setOnClickListener { view ->
                                    layoutJlfb.gone()
                                    lavShouzhi2.gone()
                                    cancelCountDown()
                                    showRewardVideo(1090, 16000)
                                }
                                currentView.setBackgroundResource(R.mipmap.icon_quiz_button_bg)
                                currentTv.setTextColor(Color.parseColor("#0D476A"))

                                currentView.setOnClickListener { clickedView ->

                                    onOptionClick(

                                        currentView,
                                        remainingIv,
                                        currentIv,
                                        currentTv,
                                        isRightOption,
                                        index
                                    )


                                }
                                // invisible rather than gone keeps the icon's space, so the option
                                // row does not shift when the result icon appears.
                                currentIv.invisible()
                            }
                        }

                    }

                    // Runs when the feed settles on a page; a null map is ignored. It stops the
                    // previous page's countdown and hint, hides this page's overlay, lavShouzhi2
                    // and lavShouzhi, then arms the hint for unanswered videos.
                    override fun onDPPageChange(position: Int, feedParamsForCallback: Map<String, Any>?) {
                        feedParamsForCallback ?: return
                        cancelCountDown()
                        cancelDelayedHint()
                        currentPosition = position
                        val lastAnswer: Int?
                        val answer: Int?
                        val groupId = (feedParamsForCallback["group_id"] ?: 0L) as Long
                        (mViewModel.getDatiCacheItem(groupId)).let {
                            // With no cache entry lastAnswer becomes 0, which counts as answered,
                            // so no hint is scheduled; answer then stays null.
                            lastAnswer = it?.lastAnswer ?: 0
                            answer = it?.answer
                        }
                        (mViewModel.getCachedView(groupId) ?: null)?.let { view ->
                            val texts = view.findViewById<LottieAnimationView>(R.id.lav_shouzhi2)
                            val obtainedMoney =
                                view.findViewById<ConstraintLayout>(R.id.layout_jlfb)
                            val lavShouzhi1 = view.findViewById<LottieAnimationView>(R.id.lav_shouzhi)

                            obtainedMoney.gone()
                            texts.gone()
                            lavShouzhi1.gone()
                        }


                        // Unanswered video: lavShouzhi appears on the right option after
                        // rewardCountLimit seconds. Example: with answer 1 the target is option1,
                        // and when isAnswerAllowed is true iv1 is shown while iv0 is gone.
                        if (lastAnswer!! < 0) {
                            (mViewModel.getCachedView(groupId) ?: null)?.let { view ->
                                val option0 = view.findViewById<View>(R.id.quiz_option0)
                                val option1 = view.findViewById<View>(R.id.quiz_option1)
                                val iv0 = view.findViewById<ImageView>(R.id.iv_option0)
                                val iv1 = view.findViewById<ImageView>(R.id.iv_option1)
                                val shouzhi = view.findViewById<LottieAnimationView>(R.id.lav_shouzhi)
                                val targetView =
                                    if (answer == 0) {
                                        option0
                                    } else {
                                        option1
                                    }
                                startDelayedHint(shouzhi, targetView)

                                // iv0 and iv1 are the same views onQuizBindData uses as
                                // remainingIv, so showing the right one here arms the reward-video
                                // diversion in onOptionClick.
                                if (mViewModel.isAnswerAllowed()) {
                                    iv0.visibility = if (answer == 0) View.VISIBLE else View.GONE
                                    iv1.visibility = if (answer == 1) View.VISIBLE else View.GONE
                                } else {
                                    iv0.visibility = View.GONE
                                    iv1.visibility = View.GONE
                                }
                            }
                        } else {
                            cancelDelayedHint()
                        }
                        logDebug("onDPPageChange: $position, map = ${GsonUtils.toJson(feedParamsForCallback)}")

                    }

                    // Advances the feed by one page 600 ms after the last answered video finishes,
                    // but only if that video is the one recorded in lastRequestTime.
                    override fun onDPVideoCompletion(feedParamsForCallback: Map<String, Any>) {
                        logDebug("onDPVideoCompletion map = ${feedParamsForCallback["group_id"]}")
                        val groupId = (feedParamsForCallback["group_id"] ?: 0L) as Long
                        if (mViewModel.lastRequestTime == groupId) {
                            val view = drawWidget
                            if (view != null) {
                                val prePos = currentPosition
                                lifecycleScope.launch {
                                    delay(600)
                                    // Move to the next video only if the user has not scrolled meanwhile
                                    if (prePos == currentPosition) {
                                        drawWidget?.setCurrentPage(currentPosition + 1)
                                    }
                                }
                            }

                        }
                    }

                })
                .adListener(object : IDPAdListener() {})
        )
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Registered before the init check, so onDPInitEvent can attach the feed if the SDK
        // finishes later, and RewardEvent reaches this fragment. A re-created view finds it
        // registered already (onDestroy unregisters).
        EventBus.getDefault().takeUnless { it.isRegistered(this) }?.register(
            this
        )
        // With the SDK already initialised the feed is attached now; otherwise onDPInitEvent
        // attaches it when a success event arrives.
        if (DPSdk.isInitSuccess()) {
            attachDrawFragment()
        } else {
            EventBus.getDefault().takeUnless { it.isRegistered(this) }?.register(this)
        }
        // Both top-bar buttons stop any playing sound and post tab index 0 or 1 to the shared
        // appViewModel.
        mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.oneworld_money_btn).setOnClickListener {
            dismissLoadingDialog()
            postRewardType(0)
        }
        mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.tvWithdrawal).setOnClickListener {
            dismissLoadingDialog();
            postRewardType(1)
        }
        onInitFinished()


    }


    fun onInitFinished() {
    }


    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * attached again for a re-created view.
     */
    override fun createObserver() {
        mViewModel.errorState.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }
        // The small red-paper animation ends by calling requestCaigeHomePage, which feeds
        // homePageState below and refreshes the balances.
        mViewModel.smallRedState.observe(viewLifecycleOwner) {
            showSmallRedPaperView(it.red, it.gold)

        }

        mViewModel.redInfoState.observe(viewLifecycleOwner) {
            Log.d(
                "TAG+++",
                " mViewModel.caigeCaigeRedInfoBeanLiveData：${GsonUtils.toJson(it) + ":::"}" + shouldShowRewardDialog
            )
            if (shouldShowRewardDialog) {
                showRewardDialog(it)
            } else {
                // Null caches are sent as empty strings; intCache is the value the 1090 path last
                // stored.
                mViewModel.requestGetCaiGeFbLqRed(
                    ToolQuizViewModel.secondCache ?: "",
                    ToolQuizViewModel.firstCache ?: "",
                    ToolQuizViewModel.intCache
                )
            }

        }
        // gold is truncated to Int before it is shown.
        mViewModel.fbLqRedState.observe(viewLifecycleOwner) {
            showFbRedPaperView2(it.gold.toInt(), it.yb)
        }
        // Skipped when isInvalid reports true or the value is null; otherwise it refreshes the
        // balance texts, the lottery dialog and the interval view.
        mViewModel.homePageState.observe(viewLifecycleOwner) {
            if (isInvalid()) return@observe
            it ?: return@observe
            val tvMoney =
                mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.oneworld_money_top2)

            val tvYuanBao =
                mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.oneworld_money_top)
            // Gold is shown with two decimals plus its unit, for example 1.5 becomes "1.50" before
            // the unit; String.format uses the default locale.
            tvMoney.text = "${String.format("%.2f", it.gold)}${it.gold_dan_wei}"
            tvYuanBao.text = "${it.ybgold}${it.ybgold_dan_wei}"
            // A new NineLotteryFragment is created and shown whenever none exists or the current
            // one reports mViewReady false. Index 0 re-requests red info with the dialog path
            // enabled; index 1 shows interstitial 10012.
            if (it.answer_interval.status) {
                val frameboss = nineLotteryDialog
                if (frameboss == null || !frameboss.mViewReady) {
                    nineLotteryDialog = NineLotteryFragment { index: Int ->
                        if (index == 0) {
                            shouldShowRewardDialog = true
                            mViewModel.requestCaigeRedInfo(ToolQuizViewModel.firstCache ?: "")
                        } else if (index == 1) {
                            RewardAdManager.showInterstitialAd(
                                activity, 10012
                            )
                        }

                    }
                    nineLotteryDialog?.showNow(
                        childFragmentManager, "nineLotteryFragment"
                    )
                }
            }
            // Bound on every update, whatever answer_interval.status is.
            mDatabind.answerIntervalView.bindData(
                it.answer_interval.end,
                it.answer_interval.start,
                it.answer_interval.str
            )
        }

    }

    /**
     * Every resume refreshes the balances and the interval state through homePageState.
     */
    override fun onResume() {
        super.onResume()
        Log.d("TAG+++", "onResume() called")
        PageTracker.onPageResume(mActivity)
        mViewModel.requestCaigeHomePage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps child fragments from being restored with the saved state
        outState.putParcelable("android:support:fragments", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only stops the sound playing through AdManager; the click handlers call it first.
     */
    fun dismissLoadingDialog() {
        AdManager.getInstance().stopSound()
    }

    /**
     * Pins pointView's bottom-left corner to group's; pointView must have
     * ConstraintLayout.LayoutParams or the cast throws, and group needs an id and a spot in the
     * same ConstraintLayout.
     */
    fun alignPointView(group: View, pointView: View) {
        val layoutParams = pointView.layoutParams as ConstraintLayout.LayoutParams
        pointView.layoutParams = layoutParams.apply {
            bottomToBottom = group.id
            leftToLeft = group.id
        }
    }

    /**
     * Pins shouzhiView's top-right corner to group's, with the same layout preconditions as
     * alignPointView.
     */
    fun alignShouzhiToGroup(group: View, shouzhiView: View) {
        val layoutParams = shouzhiView.layoutParams as ConstraintLayout.LayoutParams
        shouzhiView.layoutParams = layoutParams.apply {
            rightToRight = group.id
            topToTop = group.id
        }
    }

    /**
     * scene goes into param.position; onDpRewardEvent acts on event.position values 1090 and 1092,
     * the scenes used in this fragment.
     */
    fun showRewardVideo(scene: Int, type: Int) {
        val param = RewardVideoParam()
        param.position = scene
        param.type = type
        RewardAdManager.showRewardVideoAd(mActivity, param)
    }

    /**
     * Inflated with no parent and shown raised through ToastUtils; skipped when isInvalid reports
     * true.
     */
    private fun showErrorToast(bg: Int) {
        if (isInvalid()) return
        val view = mActivity.layoutInflater.inflate(R.layout.toast_quiz_layout, null, false)
        val toastTv = view.findViewById<TextView>(R.id.toastTv)
        toastTv.setBackgroundResource(bg)
        ToastUtils.showViewToastRaised(mActivity, view)
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    /**
     * requestCaigeHomePage runs on every call, before the guard. The widget fragment replaces
     * whatever is in draw_style1_frame, and commitAllowingStateLoss commits even after state has
     * been saved instead of throwing.
     */
    private fun attachDrawFragment() {
        mViewModel.requestCaigeHomePage()
        if (drawFragmentAttached) return
        initDrawWidget()
        drawFragment = drawWidget?.fragment
        drawFragment?.let { fragment ->
            childFragmentManager
                .beginTransaction()
                .replace(R.id.draw_style1_frame, fragment)
                .commitAllowingStateLoss()
            drawFragmentAttached = true
        }

        // Registered with this fragment as owner, so the dispatcher calls it only while the
        // fragment is at least started.
        mActivity.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When the widget refuses the back press, the press is swallowed and neither
                    // refreshes nor leaves.
                    if (drawWidget != null && drawWidget?.canBackPress() == false) {
                        return
                    }
                    if (drawWidget == null) {
                        return
                    }
                    // First press refreshes the feed, a second press within 3 s leaves
                    val now = SystemClock.elapsedRealtime()
                    // Example: a press at 10000 ms with -1 stored refreshes and stores 10000; a
                    // press at 11500 (1500 ms later) goes to the activity; a press at 14000
                    // refreshes again.
                    if (now - lastBackPressTime > 3000) {
                        lastBackPressTime = now
                        drawWidget?.backRefresh()
                    } else {
                        // Disabled while the press goes on to the activity, so it does not come
                        // back into this callback.
                        isEnabled = false
                        mActivity.onBackPressed()
                        isEnabled = true
                    }
                }
            })
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable on this handler, including
     * ones that delayedHintRunnable no longer references.
     */
    private fun cancelDelayedHint() {
        Log.d(
            "TAG+++", "cancelDelayShowzhi() called " + "显示" + Thread.currentThread().name
        )
        handler.removeCallbacksAndMessages(null)
        delayedHintRunnable?.let { runnable -> handler.removeCallbacks(runnable) }
    }


    /**
     * Delivered on the main thread; a failed init leaves the feed unattached until a later success
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        if (event.isSuccess()) {
            attachDrawFragment()
        }

    }

    /**
     * Stops both timers, destroys the widget, and unregisters from EventBus only here, so the
     * registration outlives view re-creation.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
        cancelDelayedHint()

        drawWidget?.destroy()

        EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
    }

    /**
     * One dialog instance is reused; each call replaces its callback with one that, for type 1,
     * claims the red packet using the cached ecpm values.
     */
    private fun showRewardDialog(bean: CaigeRedInfoBean) {
        Log.d(
            "TAG+++",
            " showCaigeRewardDialogFragment：${GsonUtils.toJson(bean)}\n${ToolQuizViewModel.secondCache}\n${bean.red_id}"
        )
        if (rewardDialog == null) {
            rewardDialog = CaigeRewardDialogFragment()
        }
        rewardDialog?.setCallback { type ->
            if (type == 1) {
                Log.d(
                    "TAG+++",
                    " showCaigeRewardDialogFragment==type：${GsonUtils.toJson(bean)}\n${ToolQuizViewModel.secondCache}"
                )
                mViewModel.requestGetCaiGeFbLqRed(
                    ToolQuizViewModel.secondCache ?: "",
                    ToolQuizViewModel.firstCache ?: "",
                    ToolQuizViewModel.intCache
                )
            }
        }
        rewardDialog?.showWithBean(
            childFragmentManager, "首页短视频界面", bean
        )
    }

    /**
     * Ignored once the activity is destroyed or for a null event. 1090 stores the ecpm, sets
     * intCache to 1 and requests red info so the reward dialog shows. For 1092, quizEnabled must
     * be false before performClick so the replayed click is taken as an answer, and the red info
     * that follows is claimed without the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: RewardEvent?) {
        if (mActivity.isDestroyed) return
        event ?: return
        if (event.position == 1090) {
            ToolQuizViewModel.firstCache = event.adEcpm
            ToolQuizViewModel.intCache = 1
            shouldShowRewardDialog = true
            mViewModel.requestCaigeRedInfo(ToolQuizViewModel.firstCache ?: "")
            mViewModel.resetAnswerCount()
        } else if (event.position == 1092) {
            ToolQuizViewModel.firstCache = event.adEcpm
            quizEnabled = false
            shouldShowRewardDialog = false
            mViewModel.resetAnswerCount()
            pendingClickView?.performClick()
            mViewModel.requestCaigeRedInfo(ToolQuizViewModel.firstCache ?: "")
        }
    }

    /**
     * Shows the small red-paper view, flies its red papers toward the gold icon in the top bar,
     * and plays a sound while the animation runs.
     */
    private fun showSmallRedPaperView(
        gold: Double, title: String
    ) {
        mDatabind.rewardSmallRedpaper.visible()
        mDatabind.rewardSmallRedpaper.setGoldText( gold, title)
        val keyGold =
            mDatabind.layoutTopRedpaperYuanbao.findViewById<ImageView>(R.id.oneworld_red2)

        val rootView = mDatabind.flAnim
        val hongView = mDatabind.layoutTopRedpaperYuanbao.findViewById<View>(R.id.rl_add_gold)
        mDatabind.rewardSmallRedpaper.flyRedPapers(
            RedPaperUtil.toRedIndex(gold),
            keyGold,
            rootView,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    Log.d(
                        "TAG+++", "onAnimationStart() 红包音效 called with: animation = $animator"
                    )
                    AdManager.getInstance().playSound()
                }

                // Hides the view, refreshes the balances, and pulses the gold area once the papers
                // arrive; skipped if isInvalid reports true.
                override fun onAnimationEnd(animator: Animator) {
                    if (isInvalid()) return
                    mDatabind.rewardSmallRedpaper.gone()
                    mViewModel.requestCaigeHomePage()
                    playScaleAnimation(hongView)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            }
        )
    }


    /**
     * One ScaleAnimation is shared: it grows the view from 1.0 to 1.1 around its centre once in
     * 200 ms; fillAfter is not set, so the view returns to normal size.
     */
    private fun playScaleAnimation(view: View?) {
        if (isInvalid() || view == null) return
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1.0f,
                1.1f,
                1.0f,
                1.1f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            )
        }

        scaleAnimation?.apply {
            repeatCount = 0
            duration = 200

        }

        view.startAnimation(scaleAnimation)
    }


    /**
     * Cancels any earlier hint first so only one is pending. The delay is rewardCountLimit
     * seconds, for example 3 gives 3000 ms; when it fires, the hint is shown and pinned to
     * targetView's top-right corner.
     */
    private fun startDelayedHint(shouZhiView: View, targetView: View) {
        Log.d("TAG+++", "startDelayShowzhi() called")
        Log.d(tag, "startDelayShowzhi() called 开始倒计时")
        this.cancelDelayedHint()
        delayedHintRunnable = Runnable {
            shouZhiView.visibility = View.VISIBLE
            Log.d(
                "TAG+++",
                "startDelayShowzhi1() called " + "显示" + Thread.currentThread().name
            )
            alignShouzhiToGroup(targetView, shouZhiView)
        }
        handler.postDelayed(
            delayedHintRunnable!!, mViewModel.rewardCountLimit * 1000L
        )
    }


    /**
     * Runs fbJlTime seconds plus 50 ms, and the extra 50 ms makes the first tick read whole
     * seconds. Example: fbJlTime 9 gives 9050 ms, the first text reads "9s…", and lavShouzhi shows
     * once under 6000 ms remain. On finish it hides both views and adds the group id to redIdSet.
     */
    private fun startCountDown(
        currentView: View,
        lavShouzhi: LottieAnimationView,
        group_id: String
    ) {
        cancelCountDown()

        val progress = mViewModel.fbJlTime
        countDownTimer = object : CountDownTimer(progress * 1000L + 50, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("TAG+++", "onTick() called with: millisUntilFinished = $millisUntilFinished")
                currentView.findViewById<TextView>(R.id.tv_down_time).text =
                    "${millisUntilFinished / 1000}s后消失"
                // Show the second finger hint once a third of the time has passed
                if (progress * 1000f / 3 * 2 > millisUntilFinished) {
                    lavShouzhi.visible()
                    Log.d("TAG+++", "onTick() 手指二现实 = $millisUntilFinished")
                }
            }

            override fun onFinish() {
                currentView.gone()

                lavShouzhi.gone()
                mViewModel.redIdSet.add(group_id)
                Log.d("TAG+++", "手指二隐藏")
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    /**
     * Joins options for the debug log, for example ["A","B"] gives "A,B"; the last comma is
     * deleted, and null or empty input gives an empty string.
     */
    private fun joinOptions(options: List<String>?): String {
        if (options.isNullOrEmpty()) return ""

        val stringBuilder = StringBuilder()
        for (option in options) {
            stringBuilder.append(option)
            stringBuilder.append(",")
        }
        stringBuilder.deleteCharAt(stringBuilder.length - 1)
        return stringBuilder.toString()
    }

    /**
     * Writes the tab index and RewardHelper's current value to the shared appViewModel for other
     * screens to observe.
     */
    fun postRewardType(type: Int) {
        appViewModel.tabIndex.value = type
        appViewModel.rewardType.value = RewardHelper.get()
    }

    private fun logDebug(msg: String) {
        Logger.d(tag, msg)
    }

    /**
     * Like showSmallRedPaperView but flies to both the gold and yuanbao icons. At the end it sets
     * rewardFb to INVISIBLE, refreshes the balances and pulses both top-bar areas.
     */
    private fun showFbRedPaperView2(money: Int, yuanbaoAdd: Int) {
        Log.d(
            tag,
            "showFbRedPaperView() called with: money = $money, yuanbao = $yuanbaoAdd"
        )
        mDatabind.rewardFb.visible()
        mDatabind.rewardFb.setGoldText( money, yuanbaoAdd)


        val keyGold =
            mDatabind.layoutTopRedpaperYuanbao.findViewById<ImageView>(R.id.oneworld_red2)
        val keyYuanBao =
            mDatabind.layoutTopRedpaperYuanbao.findViewById<ImageView>(R.id.oneworld_red)
        val rootView = mDatabind.flAnim
        val hongView = mDatabind.layoutTopRedpaperYuanbao.findViewById<View>(R.id.rl_add_gold)
        val yuanbaoview = mDatabind.layoutTopRedpaperYuanbao.findViewById<View>(R.id.rl_add_yb)
        mDatabind.rewardFb.startFlyAnimations(
            RedPaperUtil.toFbRedIndex(money),
            keyGold,
            keyYuanBao,
            rootView,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    AdManager.getInstance().playSound()
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (isInvalid()) return
                    mDatabind.rewardFb.visibility = View.INVISIBLE
                    mViewModel.requestCaigeHomePage()

                    playScaleAnimation(hongView)
                    playScaleAnimation(yuanbaoview)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            }
        )
    }
}

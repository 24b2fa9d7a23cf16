/*
 * Shows a centred popup that unlocks a set of drama episodes after the user watches a reward
 * video. Tapping unlock starts a reward video at position 1089. The matching RewardEvent arrives
 * through EventBus and triggers a first requestDramaRed on the view model. The observed result
 * then either starts a second request carrying the chosen episode list, or, once that completes,
 * is handed to the caller before the popup dismisses. The companion tracks one current popup, so
 * each call to show replaces any popup that is visible.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.dp.DPDrama
import com.garrilix.common.app.App
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.drama.DramaRedBean
import com.garrilix.common.event.RewardEvent
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogUnlockDramaBinding
import com.brivalio.v.show.viewmodel.DramaRedViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DeviceUtil
import unnamed.EventCounter
import unnamed.NativeFeedBean
import unnamed.RewardAdManager
import unnamed.XPopupHelper

@SuppressLint("ViewConstructor")
class DramaUnlockDialog(
    private val mActivity: Activity,
    private val drama: DPDrama?,
    private var jiShu: Set<Int>,
    private val unlockCount: Int,
    private val unlockCountDes: String,
    private val tip: String,
    private val unlockSuccessListener: ((DramaRedBean) -> Unit)
) : BaseCenterPopup(mActivity) {

    /**
     * Holds the most recently shown popup; it is cleared in onDismiss and replaced by show.
     */
    companion object {
        private var currentPopup: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            mActivity: Activity,
            drama: DPDrama?,
            jiShu: Set<Int>,
            unlockCount: Int,
            unlockCountDes: String,
            tip: String,
            unlockSuccessListener: ((DramaRedBean) -> Unit)
        ): BasePopupView? {

            // A stale popup that is no longer showing is left alone and simply overwritten below.
            currentPopup?.let {
                if (it.isShow) {
                    it.dismiss()
                    currentPopup = null
                }
            }


            val popupBuilder = XPopupHelper.createPopupBuilder(mActivity)
            popupBuilder.maxWidth(DeviceUtil.getScreenWidthPx(mActivity))
            // The caller's listener is wrapped in a forwarding lambda rather than passed directly.
            val dialog = DramaUnlockDialog(
                mActivity,
                drama,
                jiShu, unlockCount,
                unlockCountDes, tip
            ) { unlockSuccessListener(it) }

            popupBuilder.asCustom(dialog)
            dialog.show()

            currentPopup = dialog
            return currentPopup

        }
    }

    override fun getImplLayoutId() = R.layout.dialog_unlock_drama

    private val vm by lazy { DramaRedViewModel() }
    private var binding: DialogUnlockDramaBinding? = null

    /**
     * Episodes chosen for the unlock request; the same list is later appended to the result bean's
     * jiShu.
     */
    private val selectedEpisodes = mutableListOf<Int>()

    /**
     * Only reward events with position 1089, the value set in onUnlockClick, start the unlock
     * request; events from other ad placements are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: RewardEvent?) {
        if (mActivity.isDestroyed) return
        if (event != null) {
            if (event.position == 1089) {
                val adEcpm = event.adEcpm
                vm.requestDramaRed(
                    "2",
                    "0.9",
                    "0",
                    adEcpm,
                    ""
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            RewardAdManager.showNativeFeedAd(
                mActivity,
                adContainer,
                NativeFeedBean(false,"解锁剧情弹窗底部")
            )

            val pulse = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            btnUnlock.animation = pulse

            showAd = !App.instance.isAdDisabled()
        }

        setupTexts()
        observeUnlockResult()
    }

    /**
     * The identity check keeps a newer popup's reference intact when an older one is dismissed
     * after show has already replaced it.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    private fun observeUnlockResult() {
        vm.redResult.observe(this) {
            handleRedBean(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupTexts() {
        binding?.apply {
            tvUnlockCount.text = Html.fromHtml(unlockCountDes, Html.FROM_HTML_MODE_COMPACT)
            tvTip.text = Html.fromHtml(tip, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    private fun handleRedBean(redBean: DramaRedBean?) {
        if (mActivity.isDestroyed) return
        redBean?.let {
            if (it.getRedId) {
                // With no drama, episode 1 is used as the current episode.
                selectedEpisodes.add(drama?.current ?: 1)
                var nextEp = drama?.current ?: 1

                // 从当前集往后依次选取未解锁的剧集，超过总集数后从第一集重新开始
                repeat(unlockCount - 1) {
                    do {
                        if (nextEp >= (drama?.total ?: 0)) nextEp = 1
                        else nextEp++
                    } while (jiShu.indexOf(nextEp) != -1)
                    selectedEpisodes.add(nextEp)
                }

                vm.requestDramaRed(
                    "2",
                    redBean.adEcpm ?: "",
                    redBean.red_id ?: "",
                    "",
                    drama?.id?.toString() ?: "0",
                    selectedEpisodes.joinToString(",")
                )
            } else {
                // If the bean has no jiShu, the selected episodes are not recorded on it.
                redBean.jiShu?.addAll(selectedEpisodes)
                redBean.unlockCount = unlockCount
                unlockSuccessListener(redBean)
                // Resetting to null stops a later observer from receiving this completed result
                // again; handleRedBean ignores the null.
                vm.redResult.value = null
                dismiss()
            }
        }
    }


    inner class ClickHandler {

        fun onUnlockClick() {
            EventCounter.getInstance().onEvent(App.instance, "shuajuunlockpopup_click")
            RewardAdManager.showRewardVideoAd(mActivity, RewardVideoParam().apply {
                position = 1089
                type = 16000
            })
        }

        fun onCloseClick() {
            dismiss()
        }
    }

}

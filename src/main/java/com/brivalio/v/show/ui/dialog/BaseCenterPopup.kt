/*
 * Abstract base for centered popups that keeps the host activity and an optional callback.
 * onCreate obtains the reward ad presenter for that activity. On dismissal it unregisters the
 * popup from the default EventBus if a subclass registered it. showBottomAd fills a container with
 * a banner ad, or hides the container when ads are off.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.App
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigManager
import unnamed.NativeFeedBean

abstract class BaseCenterPopup(mActivity: Activity, private val callback: (() -> Unit)? = null ) : CenterPopupView(mActivity) {

    private val activity = mActivity

    override fun onCreate() {
        super.onCreate()
        BestInterFullRewardAdPresenter.getInstance(activity)
    }

    override fun onDismiss() {
        // Unregistering only when registered limits cleanup to subclasses that subscribed
        // themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDismiss()
    }

    fun showBottomAd(parent: FrameLayout?, param: NativeFeedBean) {
        // The global ad switch and the dialog banner config switch each hide the container and
        // stop here.
        if (App.instance.isAdDisabled()) {
            parent?.gone()
            return
        }

        //底部横幅广告
        if (!AppConfigManager.appConfig.isDialog_bottom_ad_switch) {
            parent?.gone()
            return
        }
        val bottomAdPresenter = BottomAdPresenter.create(activity)
        // The feed bean's dialog flag, module type and id select the ad, which is loaded before
        // the banner is shown in the container.
        bottomAdPresenter.loadAd(
            param.isDialog,
            param.module_type,
            param.did
        )
        bottomAdPresenter.showBanner(activity, parent)
    }


}

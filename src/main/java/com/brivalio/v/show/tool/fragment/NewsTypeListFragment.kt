/*
 * Shows one news channel from the DP SDK inside a fragment. newInstance stores the channel name in
 * the arguments under "TYPE", and initView reads it back. Only when DPSdkHelper.isEnabled does
 * initView build a widget for that channel and place the widget's own fragment into news_frame.
 * The listener given to the widget logs most SDK events under a fixed tag, and turns favor and
 * like toggles into add or remove calls on NativeDataCache. onDetach destroys the widget when one
 * was built.
 */
package com.brivalio.v.show.tool.fragment

import android.os.Bundle
import android.util.Log

import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentNewsTypeListBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.DPSdkHelper

/**
 * 头条新闻每个分类的 item fragment
 */
class NewsTypeListFragment :
    BaseDbFragment<BaseViewModel, FragmentNewsTypeListBinding>() {

    private lateinit var newsType: String
    private lateinit var mIDPWidget: IDPWidget

    companion object {
        fun newInstance(type: String): NewsTypeListFragment {
            val args = Bundle()
            val fragment = NewsTypeListFragment()
            args.putString("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Falls back to "__all__" when the bundle has no TYPE entry.
            newsType = it.getString("TYPE", "__all__")
        }
        if (DPSdkHelper.isEnabled) {
            initNewsWidget(newsType)
            // Uses childFragmentManager so the widget's fragment is nested in this fragment;
            // commitAllowingStateLoss lets the commit go through even after state was saved, at
            // the cost of that change not being restored.
            childFragmentManager.beginTransaction().replace(R.id.news_frame, mIDPWidget.fragment)
                .commitAllowingStateLoss();
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The widget only exists when the SDK was ready in initView
        if (::mIDPWidget.isInitialized) {
            mIDPWidget.destroy()
        }
    }

    override fun createObserver() {

    }

    /**
     * 初始化Widget。
     */
    private fun initNewsWidget(newsType: String) {
        // The builder turns the refresh animation on, sets the channel to newsType and attaches
        // the listener below. createNewsWidget at the end stores the result in mIDPWidget, which
        // initView uses right after this method returns.
        val newsParams: DPWidgetNewsParams = DPWidgetNewsParams.obtain()
            .showRefreshAnim(true)
            .channelCategory(newsType)
            .listener(object : IDPNewsListener {
                override fun onDPNewsDetailEnter(map: Map<String, Any>) {
                    logMessage("onDPNewsDetailEnter map = $map")
                }

                override fun onDPNewsDetailExit(map: Map<String, Any>) {
                    logMessage("onDPNewsDetailExit map = $map")
                }

                // A null data ends the callback. Otherwise isFavor() chooses the action: favored
                // items are cached in the primary slot and unfavored ones are removed from it.
                override fun onDPNewsFavor(map: Map<String, Any>?, data: IDPNativeData?) {
                    logMessage("onDPNewsFavor data = $data")
                    if (data == null) {
                        return
                    }
                    if (data.isFavor()) {
                        NativeDataCache.getInstance().cachePrimary(data)
                    } else {
                        NativeDataCache.getInstance().removePrimary(data)
                    }
                }

                override fun onDPNewsItemClick(map: Map<String, Any>) {
                    logMessage("onDPNewsItemClick map = $map")
                }

                // Same pattern as favor, but driven by isLike() and using the secondary slot of
                // NativeDataCache.
                override fun onDPNewsLike(map: Map<String, Any>?, data: IDPNativeData?) {
                    logMessage("onDPNewsLike data = $data")
                    if (data == null) {
                        return
                    }
                    if (data.isLike()) {
                        NativeDataCache.getInstance().cacheSecondary(data)
                    } else {
                        NativeDataCache.getInstance().removeSecondary(data)
                    }
                }

                override fun onDPNewsScrollTop(map: Map<String, Any?>?) {
                    logMessage("onDPNewsScrollTop")
                }

                override fun onDPRefreshFinish() {
                    logMessage("onDPRefreshFinish")
                }

                override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any?>?) {
                    // The map is added to the log line only when the SDK supplies one.
                    if (map == null) {
                        logMessage("onDPRequestFail code = $code, msg = $msg")
                    } else {
                        logMessage("onDPRequestFail  code = $code, msg = $msg, map = $map")
                    }
                }

                override fun onDPRequestStart(map: Map<String, Any?>?) {
                    logMessage("onDPRequestStart")
                }

                override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                    // Logs one line per returned item; three items give lines for i = 0, 1 and 2.
                    for (i in list.indices) {
                        logMessage("onDPRequestSuccess i = " + i + ", map = " + list[i].toString())
                    }
                }

                override fun onDPVideoContinue(map: Map<String, Any>) {
                    logMessage("onDPVideoContinue map = $map")
                }

                override fun onDPVideoOver(map: Map<String, Any>) {
                    logMessage("onDPVideoOver map = $map")
                }

                override fun onDPVideoPause(map: Map<String, Any>) {
                    logMessage("onDPVideoPause map = $map")
                }

                override fun onDPVideoPlay(map: Map<String, Any>) {
                    logMessage("onDPVideoPlay map = $map")
                }

                // Returns null for every list without reading the items.
                override fun onDPNewsFilter(list: List<Map<String, Any>>): List<Long>? {
                    return null
                }

            })
        mIDPWidget = DPSdkHelper.getInstance().createNewsWidget(newsParams)
    }

    /**
     * All listener events share this debug tag, so they can be filtered together.
     */
    private fun logMessage(msg: String) {
        Log.d("NewsTypeListFragment", msg)
    }

    override fun layoutId() = R.layout.fragment_news_type_list

}

/*
 * A base class for dialog fragments that inflates a data-binding layout, creates a view model and
 * starts observing network state after a delay. onCreateView styles the window and inflates the
 * binding. onViewCreated then creates the view model and calls initView, createObserver and
 * initData in that order. Each onResume while a load is pending posts a delayed scan, which
 * registers the network observer and clears the pending flag. Only after that are changes passed
 * to onNetworkStateChanged. Closing through dismiss or dismissWithResult posts a TaggedValue with
 * the show tag and any pending result on EventBus.
 */
package com.garrilix.mvvm.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import unnamed.PendingJob
import unnamed.TaggedValue

/**
 * DialogFragment 基类
 * 1.初始化 DataBinding 与 ViewModel
 * 2.内置 show 方法
 * 3.延迟监听网络状态
 */
abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment(){

    lateinit var mDatabind: DB
    lateinit var mViewModel: VM
    /**
     * Bound to the looper of the thread that constructs the fragment. It carries the delayed
     * network scans until onDestroy clears them.
     */
    private val mHandler: Handler? = Handler()
    var mViewReady = false
        protected set
    /**
     * While true, new scans are scheduled and network changes are ignored. It goes false only
     * after a scan succeeds, and each new view sets it back to true.
     */
    private var mPendingLoad = true
    private var mGravityPos = Gravity.CENTER
    /**
     * Cleared after each event is posted, so a later plain dismiss sends null.
     */
    private var mPendingResult: Any? = null
    private var mDismissing = false
    private var mTag: String? = ""
    private var mJob: PendingJob? = null


    /**
     * 创建ViewModel
     */
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * @return 布局
     */
    abstract fun layoutId(): Int

    /**
     * 初始化
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 创建观察者
     */
    abstract fun createObserver()

    /**
     * 请求数据
     */
    open fun initData() {
    }

    /**
     * 懒加载
     */
    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && mPendingLoad) {
            // Each resume that happens before a scan succeeds posts another scan, after
            // lazyLoadTime milliseconds (300 by default).
            mHandler?.postDelayed({ scanNetworkState(this) }, lazyLoadTime())
        }
    }

    /**
     * 懒加载时间,单位毫秒
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    /**
     * 监听网络状态
     */
    open fun onNetworkStateChanged(netState: NetState) {
    }

    /**
     * 页面是否已不可用
     */
    open fun isInvalid(): Boolean {
        val activity = activity
        return activity == null || activity.isFinishing || activity.isDestroyed || !isAdded || isDetached
    }

    /**
     * 发送事件
     */
    private fun sendLoadingResult() {
        mJob?.cancel()
        // Posted on every call, so subscribers are told even when no result was set. The tag is
        // the one given to show.
        EventBus.getDefault().post(TaggedValue(mTag, mPendingResult))
        mPendingResult = null
        mViewReady = false
    }

    override fun dismiss() {
        // The event goes out before the dialog is torn down.
        sendLoadingResult()
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewReady = true
        configureWindow()
        // The layout is not attached to container here. It becomes the dialog's content through
        // the returned root.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Bindings follow the fragment's own lifecycle rather than the view's lifecycle.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops scans still queued, so none run after destruction.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isDismissing()) {
            super.onDismiss(dialog)
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again for each new view, so the next resume schedules a fresh scan.
        mPendingLoad = true
        // Created before initView, so subclasses can use both mDatabind and mViewModel there.
        // Reading mViewModel earlier throws because it is lateinit.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    private fun configureWindow() {
        val window = dialog?.window
        // Without a window, the dialog keeps its default styling.
        if (activity == null || window == null) {
            return
        }

        // Neither back presses nor outside touches close the dialog, so it closes only through the
        // dismiss methods.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val lp = window.attributes
        lp.gravity = mGravityPos
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        // 蒙板灰度透明度
        window.setDimAmount(0.82f)
        //设置宽度为屏宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT

        // The changed attributes are assigned back so the window applies them.
        window.attributes = lp

    }

    override fun show(manager: FragmentManager, tag: String?) {
        mTag = tag
        try {
            // Removes this fragment before adding it again. Any exception, for example one thrown
            // after the state is saved, is only printed, and the dialog does not appear.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun isDismissing(): Boolean {
        return mDismissing
    }

    /**
     * 交还数据并 dismiss
     */
    protected fun dismissWithResult(result: Any?) {
        mPendingResult = result
        sendLoadingResult()

        try {
            // Allowing state loss lets this run after onSaveInstanceState, and any remaining
            // failure is only printed.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private fun dispatchNetworkState(fragment: BaseVmDbDialogFragment<*,*>, state: NetState){
            if(!fragment.mPendingLoad){
                fragment.onNetworkStateChanged(state)
            }
        }

        private fun scanNetworkState(fragment: BaseVmDbDialogFragment<*,*>) {
            // An invalid fragment leaves mPendingLoad true, so the next resume tries again.
            if(fragment.isInvalid()){
                return
            }
            NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(
                fragment
            ){
                dispatchNetworkState(fragment, it)
            }
            // Cleared after the observer is registered, which stops later resumes from registering
            // again.
            fragment.mPendingLoad = false
        }
    }

}

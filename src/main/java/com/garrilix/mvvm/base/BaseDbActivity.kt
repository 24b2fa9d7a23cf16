package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * Activity base with data binding: the layout is layoutId() or, when that is 0, the one of the DB
 * binding class; then the view model is created and initView runs.
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.setContentView(this, layoutId())
        } else {
            inflateBindingWithGeneric<DB>(this, layoutInflater, null).also { setContentView(it.root) }
        }
        mDatabind.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
    }

    fun isActivityGone(): Boolean = isFinishing || isDestroyed
}

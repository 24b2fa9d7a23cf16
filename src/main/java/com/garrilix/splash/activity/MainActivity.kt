package com.garrilix.splash.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivalio.v.show.ui.dialog.ExitToRetainDialog
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.TabData
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.bindTabIds
import com.garrilix.splash.databinding.ActivityToolMainBinding
import com.garrilix.splash.dialog.NewUserRedPacketDialog
import com.garrilix.splash.ext.bindPagerFragments
import com.garrilix.splash.viewmodel.MainViewModel
import com.google.android.material.navigation.NavigationBarView
import com.lxj.xpopup.XPopup
import unnamed.AppConfigManager
import unnamed.PageTracker
import unnamed.PrefsStore
import unnamed.TabMapper

/**
 * The reward home: the config's tabs (TabMapper) in a pager with bottom navigation, the new-user red
 * packet for a new user and the exit dialog on Back. It shares the tool home's layout.
 */
@Route(path = "/library_mvvm/MainActivity")
class MainActivity : BaseDbActivity<MainViewModel, ActivityToolMainBinding>(), NavigationBarView.OnItemSelectedListener {

    private var tabList: List<TabData> = emptyList()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        PageTracker.register(this)

        tabList = TabMapper.toTabDataList(AppConfigManager.appConfig.tab_list ?: emptyList())
        if (tabList.isNotEmpty()) {
            mDatabind.viewPager.bindPagerFragments(this, tabList.mapNotNull { it.content })
            mDatabind.navView.apply {
                itemIconTintList = null
                tabList.forEachIndexed { index, tab ->
                    menu.add(Menu.NONE, tab.id, index, tab.title).apply {
                        if (tab.icon != -1) {
                            icon = context.getDrawable(tab.icon)
                        }
                    }
                }
                setOnItemSelectedListener(this@MainActivity)
                bindTabIds(this, tabList.map { it.id })
            }
        }

        // A task or a page asks for another tab by its position.
        appViewModel.mainTabIndex.observeInActivity(this) { position ->
            if (position in tabList.indices) {
                mDatabind.navView.selectedItemId = mDatabind.navView.menu.getItem(position).itemId
                mDatabind.viewPager.setCurrentItem(position, false)
            }
        }

        // 赚收益 on the check-in page: the home feed, the first tab, is where coins are earned.
        appViewModel.coinStatus.observeInActivity(this) { appViewModel.mainTabIndex.value = 0 }

        // A new user who has not taken the red packet is offered it; everyone else goes on at once.
        val userData = AppConfigManager.appConfig.userData
        if (userData != null && userData.isNew == 1 && !PrefsStore.getBoolean("KEY_NEW_USER_RED", false)) {
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(NewUserRedPacketDialog(this, userData)).show()
        } else {
            appViewModel.newUserState.value = 4
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            ExitToRetainDialog(this, "确定退出当前APP吗？") { finish() }.show()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val position = item.order
        val itemCount = mDatabind.viewPager.adapter?.itemCount ?: 0
        return if (position in 0 until itemCount) {
            mDatabind.viewPager.setCurrentItem(position, false)
            true
        } else {
            false
        }
    }
}

/*
 * Hosts the main tabbed screen: it builds tab data from the app configuration, fills a ViewPager
 * with the tabs' fragments and a navigation bar with matching menu items, and switches pages when
 * an item is selected. Each menu item's order is set to its tab's list index, which
 * onNavigationItemSelected reads back as the page position. Releasing the back key opens a confirm
 * dialog instead of leaving directly.
 */
package com.garrilix.splash.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.common.bean.TabData
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.bindTabIds
import com.garrilix.splash.databinding.ActivityToolMainBinding
import com.garrilix.splash.ext.bindPagerFragments
import com.garrilix.splash.viewmodel.MainViewModel
import com.brivalio.v.show.ui.dialog.ExitToRetainDialog
import unnamed.AppConfigManager
import unnamed.PageTracker
import unnamed.ToolTabFactory

@Route(path = "/library_mvvm/ToolMainActivity")
class ToolMainActivity : BaseDbActivity<MainViewModel, ActivityToolMainBinding>(), NavigationBarView.OnItemSelectedListener {

    // 当前选中的Tab索引
    private  var selectedPosition = 0

    // Tab数据列表
    private var tabList: List<TabData> = emptyList()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        PageTracker.register(this)

        mDatabind.navView.apply {
            // 禁用图标着色
            itemIconTintList = null
        }

        // 初始化数据
        tabList = ToolTabFactory.createTabDataList(AppConfigManager.appConfig.tab_list ?: emptyList())
        // With an empty tab list, neither pages nor menu items are created.
        if (tabList.isNotEmpty()) {
            // 设置ViewPager
            mDatabind.viewPager.bindPagerFragments(this, tabList.mapNotNull { it.content })

            // 设置导航栏
            mDatabind.navView.apply {
                itemIconTintList = null
                tabList.forEachIndexed { index, tab ->
                    menu.add(Menu.NONE, tab.id, index, tab.title).apply {
                        // An icon value of -1 marks a tab that gets no icon.
                        if (tab.icon != -1) {
                            icon = context.getDrawable(tab.icon)
                        }
                    }
                }
                setOnItemSelectedListener(this@ToolMainActivity)
                bindTabIds(this, tabList.map { it.id })
            }
        }
    }



    /**
     * 监听按键事件
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        //监听到返回按钮点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Returning true below consumes the key, so the screen closes only through the
            // dialog's confirm callback calling finish.
            ExitToRetainDialog(this, "确定退出当前APP吗？") {
                //点击【确定】时回调，Activity销毁
                finish()
            }.show()
            //拦截事件传递,从而屏蔽back键。
            return true
        }
        //由父类来处理事件
        return super.onKeyUp(keyCode, event)
    }

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        selectedPosition = item.order
        // 更新ViewPager状态
        with(mDatabind.viewPager) {
            // With no adapter the count is 0 and every selection is rejected. For example, with 3
            // pages an item of order 3 falls outside 0 until 3, so false is returned and the bar
            // does not select it.
            val itemCount = adapter?.itemCount ?: 0

            // 验证位置有效性
            return if (selectedPosition in 0 until itemCount) {
                //setCurrentItem第一个参数为你要显示的Fragment位置,第二个参数为是否要平滑滚动
                // （如果为true会有一个Fragment切换的动画，反之则没有）
                mDatabind.viewPager.setCurrentItem(selectedPosition, false)
                true
            } else {
                false
            }
        }
    }


}

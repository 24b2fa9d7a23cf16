/*
 * Maps TabBean entries to bottom-navigation TabData by id, attaching a navigation id, the bean's
 * name as title, a new fragment and an icon. Only ids 30, 31, 32 and 7 produce tabs.
 */
package unnamed

import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData
import com.garrilix.qws.ui.fragment.ToolBrushIdiomFragment
import com.garrilix.qws.ui.fragment.ToolCoupletFragment
import com.garrilix.qws.ui.fragment.ToolDrivingTestFragment
import com.garrilix.qws.ui.fragment.ToolUserFragment
import com.garrilix.splash.R

/**
 * 创建Item 对象
 */
object ToolTabFactory {

    /**
     * 创建tab列表
     */
    fun createTabDataList(tabList: List<TabBean>): List<TabData> {
        val resultList = mutableListOf<TabData>()
        // Input order is kept and unknown ids are dropped: ids [30, 99, 7] yield two tabs,
        // driving-test then user. A repeated id gives a second tab with its own fragment.
        tabList.forEach { tab ->
            createTabData(tab)?.let {
                resultList.add(it)
            }
        }
        return resultList
    }

    private fun createTabData(tabBean: TabBean): TabData? {
        return when (tabBean.id) {
            30 -> TabData(R.id.tool_navigation_main, tabBean.id).apply {
                title = tabBean.name
                content = ToolDrivingTestFragment()
                icon = R.drawable.bottom_navigation_main_tool
            }
            31 -> TabData(R.id.tool_navigation_second, tabBean.id).apply {
                title = tabBean.name
                content = ToolBrushIdiomFragment()
                icon = R.drawable.bottom_navigation_second_tool
            }
            32 -> TabData(R.id.tool_navigation_third, tabBean.id).apply {
                title = tabBean.name
                content = ToolCoupletFragment()
                icon = R.drawable.bottom_navigation_third_tool
            }
            // Id 7 fills the fourth slot, after 30, 31 and 32.
            7 -> TabData(R.id.tool_navigation_four, tabBean.id).apply {
                title = tabBean.name
                content = ToolUserFragment()
                icon = R.drawable.bottom_navigation_four_tool
            }
            else -> null
        }
    }

}

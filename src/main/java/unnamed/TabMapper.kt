/*
 * Turns TabBean entries into bottom-navigation TabData, choosing the menu id, fragment and icon
 * from the bean's numeric id and copying its name as the title.
 */
package unnamed

import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabData
import com.garrilix.splash.R
import com.brivalio.v.show.plays.fragment.RedEnvelopesFragment
import com.brivalio.v.show.ui.fragment.ClockInFragment
import com.brivalio.v.show.ui.fragment.DPDramaVideoFragment2
import com.brivalio.v.show.ui.fragment.HomeDrawVideoFragment
import com.brivalio.v.show.ui.fragment.OneDayWorldFragment
import com.brivalio.v.show.ui.fragment.ToolQuizFragment
import com.brivalio.v.show.ui.fragment.WithdrawDepositFragment

object TabMapper {

    /**
     * Several ids share one branch, and ids 20 and 22 both give navigation_chaige with
     * ToolQuizFragment but differ in icon; any unlisted id yields null. Each call creates a new
     * fragment instance.
     */
    private fun toTabData(bean: TabBean): TabData? = when(bean.id){
        3,18-> TabData(R.id.navigation_main, id = bean.id).apply {
            this.title = bean.name
            this.content = HomeDrawVideoFragment()
            this.icon = R.drawable.bottom_navigation_main
        }
        7,36-> TabData(R.id.navigation_fifth, id = bean.id).apply {
            this.title = bean.name
            this.content = WithdrawDepositFragment()
            this.icon = R.drawable.bottom_navigation_fifth
        }
        22,29,34-> TabData(R.id.navigation_chaige, id = bean.id).apply {
            this.title = bean.name
            this.content = ToolQuizFragment()
            this.icon = R.drawable.bottom_navigation_second
        }
        21,35-> TabData(R.id.navigation_second, id = bean.id).apply {
            this.title = bean.name
            this.content = RedEnvelopesFragment()
            this.icon = R.drawable.bottom_navigation_sixth
        }
        20 -> TabData(R.id.navigation_chaige, id = bean.id).apply {//知识问答
            this.title = bean.name
            this.content = ToolQuizFragment()
            this.icon = R.drawable.bottom_navigation_main
        }
        28,30-> TabData(R.id.navigation_shuaju, id = bean.id).apply {
            this.title = bean.name
            this.content = DPDramaVideoFragment2()
            this.icon = R.drawable.bottom_navigation_shuaju
        }
        220 -> TabData(R.id.navigation_third, id = bean.id).apply {
            this.title = bean.name
            this.content = OneDayWorldFragment()
            this.icon = R.drawable.bottom_navigation_third
        }
        27 -> TabData(R.id.navigation_fourth, id = bean.id).apply {
            this.title = bean.name
            this.content = ClockInFragment()
            this.icon = R.drawable.bottom_navigation_fourth
        }
        else -> null
    }

    /**
     * Keeps input order and drops beans whose id is unmapped, so ids [3, 99, 27] yield two tabs,
     * navigation_main then navigation_fourth; ids 3 and 18 together yield two tabs with the same
     * menu id.
     */
    fun toTabDataList(tabList: List<TabBean>): List<TabData>{
        val list = mutableListOf<TabData>()

        tabList.forEach {
            toTabData(it)?.let { tab ->
                list.add(tab)
            }
        }

        return list;
    }
}

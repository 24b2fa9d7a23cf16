/*
 * A bottom-sheet dialog that lists a drama's episodes in pages of up to 30, with a tab strip of
 * ranges above a pager. updateDrama stores the drama, the unlocked episode set and the current
 * episode. bindDrama then rebuilds the page ranges, the tab titles and one grid per page. Because
 * updateDrama may run before onCreateView, bindDrama does nothing until initViews has found the
 * views and wired the indicator and pager, and initViews then replays the stored drama. Episode
 * taps come back from each page's adapter through onEpisodeClick and go on to the
 * EpisodeSelectListener.
 */
package com.brivalio.v.show.plays.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.binioter.guideview.DimenUtil
import com.bytedance.sdk.dp.DPDrama
import com.garrilix.mvvm.utils.decoration.GridSpacingItemDecoration
import com.brivalio.v.show.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import unnamed.DensityUtils
import unnamed.DeviceUtil

class DPDramaSelectedDialog: DialogFragment(), DramaDialogAdapter.EpisodeClickListener {


    /**
     * Episodes per page; it also sets the first episode number of each page in buildPageViews.
     */
    private val pageSize = 30
    private var drama: DPDrama? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var indicator: MagicIndicator
    private lateinit var vpDpdrama: ViewPager
    private var viewReady = false
    /**
     * Handed to every page adapter; it is read only under lockMode 0.
     */
    private var freeEpisodeCount: Int = 0
    // 0: episodes up to freeEpisodeCount are open, 1: episodes in unlockedEpisodes are open
    private var lockMode: Int = 0
    /**
     * This same set object is handed to each page adapter, so its contents are what the grids read
     * at bind time; updateDrama refills it in place.
     */
    private val unlockedEpisodes = ArraySet<Int>()
    private var selectedEpisode: Int = 0
    private var listener: EpisodeSelectListener? = null
    /**
     * One TitleData per page, holding the page index, its episode count and its range label; both
     * the tab adapter and buildPageViews read it.
     */
    private val pageRanges = ArrayList<TitleData>()
    private val pageViews = ArrayList<RecyclerView>()
    private var pagerAdapter: PagerAdapter? = null
    private var navigator: CommonNavigator? = null
    private lateinit var convertView: View
    private var pageCount: Int = 0

    /**
     * Creates a fresh three-column grid and adapter for every page range; for example, page index
     * 2 starts at episode 61 and holds model.size items. The old RecyclerViews are dropped, and
     * the pager adapter is notified so it swaps in the new ones.
     */
    private fun buildPageViews() {
        pageViews.clear()

        for (model in pageRanges) {
            val view = RecyclerView(requireContext())
            view.setLayoutManager(GridLayoutManager(requireContext(), 3))
            val dramaDialogAdapter = DramaDialogAdapter(
                requireContext(),
                drama!!,
                model.index * this.pageSize + 1,
                model.size
            )
            dramaDialogAdapter.setFreeEpisodeCount(this.freeEpisodeCount)
            dramaDialogAdapter.setUnlockedEpisodes(this.unlockedEpisodes)
            dramaDialogAdapter.setLockMode(lockMode)
            dramaDialogAdapter.setListener(this)
            view.setAdapter(dramaDialogAdapter)
            val i = DimenUtil.dp2px(requireContext(), 8.0f)
            val i2 = DimenUtil.dp2px(requireContext(), 8.0f)
            view.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    i,
                    i2,
                    true
                )
            )
            pageViews.add(view)
        }
        // The ?. matters only if this runs before initViewPager, and bindDrama's viewReady check
        // keeps that from happening.
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun initIndicator() {

        val commonNavigator = CommonNavigator(getContext())

        // The tab adapter reads pageRanges on every call, so notifying it after pageRanges changes
        // is enough to redraw the titles.
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return pageRanges.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)

                simplePagerTitleView.setText(pageRanges.get(index).title)
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"))
                simplePagerTitleView.setTextSize(14f)
                // Tapping a tab moves the pager, and ViewPagerHelper below keeps the indicator in
                // step when the pager is swiped.
                simplePagerTitleView.setOnClickListener { vpDpdrama.setCurrentItem(index) }

                return simplePagerTitleView
            }


            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setRoundRadius(DimenUtil.dp2px(requireContext(), 1.5f).toFloat())
                indicator.setYOffset(DensityUtils.dp2px(3).toFloat())
                indicator.setColors(Color.parseColor("#FD9259"))

                return indicator
            }
        })
        navigator = commonNavigator
        indicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(indicator, vpDpdrama)
    }

    private fun initViewPager() {
        pagerAdapter = object : PagerAdapter() {

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            // POSITION_NONE makes the ViewPager treat every current page as gone on
            // notifyDataSetChanged, so it removes the old RecyclerViews and instantiates the newly
            // built ones.
            override fun getItemPosition(obj: Any): Int {
                return PagerAdapter.POSITION_NONE
            }

            override fun getCount(): Int {
                return pageViews.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = pageViews.get(position)
                container.addView(view)

                return view
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

        }

        vpDpdrama.setAdapter(pagerAdapter)
    }

    /**
     * Turns the total episode count into page ranges by ceiling division. For 65 episodes, 65 / 30
     * is 2 with remainder 5, so there are 3 pages labelled 1-30, 31-60 and 61-65, and the last has
     * 5 items. A total of 0 gives no pages and an empty pager.
     */
    private fun bindDrama(drama: DPDrama,  dramaIndex: Int) {
        if (!viewReady) {
            return
        }
        val dramaTotal = drama.total
        tvTitle.setText(drama.title)
        tvDesc.setText(
            "第" + dramaIndex + "集｜共" + drama.total + "集 " + (if (drama.status == 1) "未完结" else "已完结")
        )

        pageCount = dramaTotal / this.pageSize
        if (dramaTotal % this.pageSize > 0) {
            pageCount += 1
        }

        pageRanges.clear()
        for (i in 0 until pageCount) {

            val start = this.pageSize * i + 1
            var end = drama.total
            // end is capped at the full page boundary, so only the last page keeps drama.total as
            // its end.
            if (pageSize * (i + 1) <= end) {
                end = pageSize * (i + 1)
            }
            pageRanges.add(TitleData(i, end - start + 1, "$start-$end"))
        }

        navigator?.getAdapter()?.notifyDataSetChanged()
        buildPageViews()
    }

    private fun initViews() {
        tvTitle = convertView.findViewById(R.id.tvTitle)
        tvDesc = convertView.findViewById(R.id.tvDesc)
        indicator = convertView.findViewById(R.id.indicator)
        vpDpdrama = convertView.findViewById(R.id.vpDPDrama)

        initIndicator()
        initViewPager()

        // Set only after the indicator and pager exist, since bindDrama reaches both through
        // navigator and buildPageViews.
        viewReady = true
        drama?.let { bindDrama(it, selectedEpisode) }
    }

    /**
     * Stretches the dialog window to the screen width and pins it to the bottom; dialog!! throws
     * if the fragment has no dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = this.dialog!!.window
        val attributes = window?.attributes
        attributes?.width = DeviceUtil.getScreenWidthPx(getContext())
        attributes?.gravity = Gravity.BOTTOM
        window?.setWindowAnimations(R.style.bottomDialogAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MatchWidthDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        convertView =  LayoutInflater.from(context).inflate(R.layout.dialog_dpdrama_selected, container, false)
        initViews()
        return convertView
    }

    /**
     * Switches to lockMode 1, so only episodes in unlockArray show as unlocked; the set's contents
     * are copied into unlockedEpisodes rather than the set being kept. If the view is not built
     * yet, bindDrama returns early and initViews binds later with the stored values.
     */
    fun updateDrama(
        data: DPDrama,
        unlockArray: Set<Int>,
        episode: Int
    ) {
        this.drama = (data)
        this.unlockedEpisodes.clear()
        this.unlockedEpisodes.addAll(unlockArray)
        this.selectedEpisode = episode
        this.lockMode = 1
        bindDrama(data, episode)
    }

    fun setListener(listener: EpisodeSelectListener?) {
        this.listener = listener
    }

    interface EpisodeSelectListener {
        fun onEpisodeSelected(episode: Int)
    }

    /**
     * position is the index within one page's grid, not the episode, so only the episode number is
     * passed on.
     */
    override fun onEpisodeClick(position: Int, episode: Int) {
        this.listener?.onEpisodeSelected(episode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}

/*
 * Serves as the entry screen for driving-test practice, with a two-tab pager of modes, an
 * indicator bound to it, and a selector for the licence type. The chosen type is kept in the view
 * model and in preferences, and initData restores it with "c1" as the default. When the pager
 * adapter reports a mode choice, onModeSelected opens ToolDriveAnswerFragment in a
 * replace-fragment activity with the model, subject and test type as arguments. onResume asks the
 * adapter to refresh its reports each time the page comes back to the foreground.
 */
package com.garrilix.qws.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.binioter.guideview.DimenUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.qws.databinding.ToolFragmentDrivingTestBinding
import com.garrilix.qws.ui.adapter.ToolDriveTestModePagerAdapter
import com.garrilix.qws.ui.viewmodel.ToolDrivingViewModel
import com.garrilix.qws.widget.DrivePagerTitleView
import com.garrilix.qws.widget.LinePagerIndicator2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.PrefsStore
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import unnamed.DeviceUtil

class ToolDrivingTestFragment : BaseDbFragment<ToolDrivingViewModel, ToolFragmentDrivingTestBinding>(),
    ToolDriveTestModePagerAdapter.OnModeSelectedListener {

    private var navigator: CommonNavigator? = null
    private var pagerAdapter: ToolDriveTestModePagerAdapter? = null
    private var popupView: BasePopupView? = null
    /**
     * Tab labels whose index is the pager page each title selects.
     */
    val driveTypes = listOf("顺序练习", "限时测试")

    private fun initIndicator() {

        // Adjust mode spreads the two titles across the width, inside 20 dp of padding on each
        // side.
        navigator = CommonNavigator(context).apply {
            setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int = driveTypes.size
                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator2(context).apply {
                        mode = 2
                        lineHeight = DimenUtil.dp2px(requireContext(), 6F).toFloat()
                        lineWidth = DimenUtil.dp2px(requireContext(), 16F).toFloat()
                        roundRadius = DimenUtil.dp2px(requireContext(), 1.5F).toFloat()
                        yOffset = DeviceUtil.dpToPx(context, 3.0f).toFloat()
                        setColors(Color.parseColor("#FD9259"))
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return DrivePagerTitleView(context).apply {
                        text = driveTypes[index]
                        normalColor = Color.parseColor("#0B3776")
                        selectedColor = Color.parseColor("#0B3775")
                        textSize = 16F
                        setOnClickListener {
                            // A tap moves the pager, and ViewPagerHelper.bind keeps the indicator
                            // following the pager's scrolls.
                            mDatabind.viewPager.currentItem = index
                        }
                    }
                }

            })

            isAdjustMode = true
            setPadding(DimenUtil.dp2px(requireContext(), 20F).toInt(), 0, DimenUtil.dp2px(requireContext(), 20F).toInt(), 0)
        }

        mDatabind.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)
    }

    private fun initPager() {
        pagerAdapter = ToolDriveTestModePagerAdapter(requireContext())

        pagerAdapter?.listener = this
        mDatabind.viewPager.adapter = pagerAdapter
    }

    override fun initData() {
        super.initData()
        // Falls back to "c1" when no type has been stored yet.
        val lastDriveType = PrefsStore.getString("KEY_TOOL_DRIVE_SELECT_DRIVE_TYPE", "c1")
        mDatabind.driveTypeText.text = lastDriveType
        mViewModel.setModel(lastDriveType)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = this
        initIndicator()
        initPager()

        mDatabind.selectorView.setOnClickListener {
            showDriveTypePopup()
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first display.
        pagerAdapter?.refreshReports()
    }

    /**
     * Built on first open and reused, anchored to driveTypeText and capped at the width that text
     * had then. Picking an item updates the label, the view model and the stored key, so the next
     * initData restores it.
     */
    fun showDriveTypePopup() {
        // This local list shadows the tab-label property of the same name.
        val driveTypes = arrayOf("c1", "c2", "a1", "a2", "b1", "b2")
        if (popupView == null) {
            popupView = XPopup.Builder(context)
                .atView(mDatabind.driveTypeText)
                .maxWidth(mDatabind.driveTypeText.width)
                .hasShadowBg(false)
                .asAttachList(driveTypes, null) { position, text ->
                    mDatabind.driveTypeText.text = text
                    mViewModel.setModel(text!!)
                    PrefsStore.putString("KEY_TOOL_DRIVE_SELECT_DRIVE_TYPE", text)
                }
        }
        popupView?.show()
    }

    /**
     * A driveType of 0 maps to subject "1" and anything else to "4"; a modeType of 0 maps to
     * "order" and anything else to "rand". For example (1, 0) opens a "rand" session for subject
     * "1". The argument keys match those read in ToolDriveAnswerFragment.initView.
     */
    override fun onModeSelected(modeType: Int, driveType: Int) {
        val fragment = ToolDriveAnswerFragment()
        val arguments = Bundle()
        arguments.putString("driveModel", mViewModel.getModel())
        arguments.putString("driveSubject", if (driveType == 0) "1" else "4")
        arguments.putString("driveTestType", if (modeType == 0) "order" else "rand")
        BaseReplaceFragmentActivity.start(fragment, requireActivity(), arguments)


    }
}

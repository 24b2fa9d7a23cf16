/*
 * Shows news categories as tabs over a view pager. initView wires the pager and the indicator to
 * two lists that start out empty. initData asks the view model for the categories. The observer in
 * createObserver then rebuilds both lists from the reply and tells the indicator and the adapter
 * to redraw.
 */
package com.brivalio.v.show.tool.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindIndicator
import com.garrilix.mvvm.ext.initViewPager
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentToolMainBinding
import com.brivalio.v.show.tool.viewmodel.ToolMainViewModel
import unnamed.PageTracker

class ToolMainFragment : BaseDbFragment<ToolMainViewModel, FragmentToolMainBinding>(){

    /**
     * This list is handed to initViewPager by reference, so it is refilled in place rather than
     * reassigned.
     */
    private val fragments: ArrayList<androidx.fragment.app.Fragment> = arrayListOf()
    private val titles: ArrayList<String> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        PageTracker.register(activity)
        mDatabind.vpNews.initViewPager(mActivity, fragments)
        mDatabind.magicIndicator.bindIndicator(mDatabind.vpNews, titles, false, 2) {}
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        mViewModel.newsTypesLiveData.observe(viewLifecycleOwner) { types ->
            if (isInvalid()) return@observe
            // Both lists are cleared first so that a repeated emission replaces the tabs instead
            // of appending to them. Index i pairs titles[i] with fragments[i].
            titles.clear()
            fragments.clear()
            // With five categories there are five tabs, and the limit set below becomes 4. An
            // empty list gives -1, which is raised to 1.
            for (i in types.indices) {
                titles.add(types[i].name.toString())
                fragments.add(NewsTypeListFragment.newInstance(types[i].key))
            }
            mDatabind.magicIndicator.navigator.notifyDataSetChanged()
            mDatabind.vpNews.adapter?.notifyDataSetChanged()
            // ViewPager2 rejects a limit of 0, so a single tab still gets 1
            mDatabind.vpNews.offscreenPageLimit = (fragments.size - 1).coerceAtLeast(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tool_main
    }

    override fun initData() {
        mViewModel.requestNewsTypes()
    }
}

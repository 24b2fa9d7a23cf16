/*
 * Shows a bottom sheet with two tabs, each a RedPaperDialogFragment created with argument 1 or 2.
 * The tabs are paged by a ViewPager2 whose titles come from a MagicIndicator. The sheet opens on
 * the page at index type, and dismissing it sets appViewModel.dialogDismissed to true.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.ext.bindIndicator
import com.garrilix.mvvm.ext.initViewPager
import com.lxj.xpopup.core.BottomPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment
import net.lucode.hackware.magicindicator.MagicIndicator

class WithDrawDialog(
    context: Context,
    private var type: Int,
    private var mClickCallBack: () -> Unit
) : BottomPopupView(context) {
    private var mFragments = arrayListOf<Fragment>()
    private var mListTitles: ArrayList<String> = arrayListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_with_draw
    }

    override fun onCreate() {
        super.onCreate()
        mListTitles.apply {
            add("红包提现")
            add("金元宝提现")
        }
        mFragments.apply {
            add(RedPaperDialogFragment.newInstance(1))
            add(RedPaperDialogFragment.newInstance(2))
        }
        val viewPager2 = findViewById<ViewPager2>(R.id.vpNews)
        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        // The context must be a FragmentActivity, otherwise this cast throws.
        viewPager2.initViewPager(context as FragmentActivity, mFragments)
        magicIndicator.bindIndicator(viewPager2, mListTitles, true, 1) {
        }
        // type is a zero-based page index, so 0 opens the first tab and 1 the second, without
        // animation.
        viewPager2.setCurrentItem(type, false)
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 1600 px tall.
        return 1600
    }

    override fun onDismiss() {
        super.onDismiss()
        appViewModel.dialogDismissed.value = true
    }
}

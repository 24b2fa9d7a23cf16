package com.garrilix.common.helper

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.garrilix.common.R

/**
 * A page's own title bar: a back arrow that acts as the back key.
 */
object TitleBarHelper {
    @JvmStatic
    fun setupTitleBar(activity: Activity, toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.mipmap.ic_back_arrow)
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }
}

/*
 * Defines an attached popup that only inflates the idiom tips layout and has no behaviour of its
 * own.
 */
package com.garrilix.qws.ui.dialog

import android.content.Context
import com.garrilix.qws.R
import com.lxj.xpopup.core.AttachPopupView

class ToolIdiomPopDialog(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.tool_pop_idiom_tips
    }

}

/*
 * Shows a centered popup reporting a red-paper result, with title and content text rendered as
 * HTML on Android N and later and the user's gold and money totals below. The confirm button runs
 * the caller's callback and then dismisses, while the close button only dismisses.
 */
package com.brivalio.v.show.plays.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.common.bean.NewGetRedPaperModel
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

class GetRedPaperResultDialog(
        context: Context,
        private val result: NewGetRedPaperModel.Result?,
        private val confirmCallback: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_get_red_paper_result
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatImageView>(R.id.ivConfirm).setOnClickListener {
            confirmCallback()
            dismiss()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // Below Android N the raw string is shown, so any markup in it appears as plain text.
        findViewById<TextView>(R.id.tvTitle).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(result?.str, Html.FROM_HTML_MODE_COMPACT)
        } else {
            result?.str
        }
        // A null result or gold counts as 0. Gold under 1000 picks the gold template, so 500 is
        // shown as gold, while 1200 switches to the second template filled with the red value.
        val content = if((result?.gold?.toString()?.toInt() ?: 0) < 1000) context.getString(R.string.dialog_get_red_paper_content, result?.gold)
            else context.getString(R.string.dialog_get_red_paper_content2, result?.red)
        findViewById<TextView>(R.id.tvContent).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            content
        }
        // With a null result this shows the text "null", because toString is called on the
        // nullable value.
        findViewById<TextView>(R.id.tvUserGold).text = result?.userGold.toString()
        findViewById<TextView>(R.id.tvUserMoney).text = "≈${result?.userRed}"
    }
}

/*
 * Shows answer-to-withdraw progress as a bar, an "n/max" counter and a prompt line, all inflated
 * from one layout. updateView refreshes all three children together; init runs it with the
 * defaults, and bindData runs it after assigning every value.
 */
package com.brivalio.reward.show.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.brivalio.v.show.R

/**
 * 答题提现、进展条
 */
class DttxView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val contentView: View = LayoutInflater.from(context).inflate(R.layout.view_dttx, this, false)
    val pbProgress: ProgressBar = contentView.findViewById(R.id.pb_progress)
    val tvProgress: TextView = contentView.findViewById(R.id.tv_progress)
    val tvTixian: TextView = contentView.findViewById(R.id.tv_dati_tixian)

    /**
     * Assigning this directly moves only the bar; the counter and prompt text change only when
     * bindData calls updateView.
     */
    var progress: Int = 0
        set(value) {
            field = value
            pbProgress.progress = value
        }

    var maxProgress: Int = 20
        set(value) {
            field = value
            pbProgress.max = value
        }

    var desc: String? = null

    init {
        addView(contentView)

        updateView()
    }

    private fun updateView() {
        pbProgress.max = maxProgress
        pbProgress.progress = progress
        tvProgress.text = "$progress/$maxProgress"
        val htmlStr: Spanned
        // With no description, the prompt counts the remaining questions in red. For example, max
        // 20 and progress 7 give "7/20" and a highlighted 13.
        if (desc == null) {
            htmlStr = SpanUtils()
                .append("再答")
                .append((maxProgress - progress).toString())
                .setForegroundColor(Color.parseColor("#EE2F2F"))
                .append("题立即提现")
                .create()
        } else {
            // A description replaces the counted prompt entirely and is rendered as HTML.
            htmlStr = Html.fromHtml(desc)
        }
        tvTixian.text = htmlStr
    }

    fun bindData(maxProgress: Int, progress: Int, desc: String) {
        this.maxProgress = maxProgress
        this.progress = progress
        this.desc = desc

        updateView()
    }
}

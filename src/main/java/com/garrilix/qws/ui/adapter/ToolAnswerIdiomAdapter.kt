/*
 * Draws one idiom cell from a question's `status`, which drives three things together: the
 * background drawable level, the text colour and an optional status icon. Statuses 0 and 1 share
 * dark text with no icon, 2 and 3 each load their own icon with white text, and any other value
 * gets white text with no icon.
 */
package com.garrilix.qws.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.LLKToolQuestionBean
import com.garrilix.qws.R
import unnamed.ImageLoader

/**
 * 功能：成语列表Adapter
 */
class ToolAnswerIdiomAdapter :
    BaseQuickAdapter<LLKToolQuestionBean.Data.Question, BaseViewHolder>(R.layout.tool_item_answer_llk) {
    override fun convert(holder: BaseViewHolder, item: LLKToolQuestionBean.Data.Question) {
        // The background drawable picks its level from `status`, so each status value needs a
        // matching level in that drawable.
        holder.getView<ImageView>(R.id.idiomBgIv).setImageLevel(item.status)
        val tv = holder.getView<TextView>(R.id.idiomTv)
        tv.text = item.inputStr
        when (item.status) {
            0, 1 -> tv.setTextColor(Color.parseColor("#0B3776"))
            else -> tv.setTextColor(Color.WHITE)
        }
        // Every branch sets the icon's visibility, because a recycled holder may still show the
        // icon from an item it displayed before.
        when (item.status) {
            2 -> {
                holder.setVisible(R.id.ivStatus, true)
                ImageLoader.load(
                    tv.context,
                    R.drawable.tool_icon_chengyu_gou,
                    holder.getView(R.id.ivStatus)
                )
            }
            3 -> {
                holder.setVisible(R.id.ivStatus, true)
                ImageLoader.load(
                    tv.context,
                    R.drawable.tool_icon_chengyu_cha,
                    holder.getView(R.id.ivStatus)
                )
            }
            else -> {
                holder.setVisible(R.id.ivStatus, false)
            }
        }
    }
}

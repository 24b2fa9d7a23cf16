/*
 * Binds each answer key to a cell whose text visibility and enabled state follow the item's
 * `complete` and `hide` flags, with `complete` taking precedence. The `autoClick` flag fires a
 * click from inside binding.
 */
package com.garrilix.qws.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.ToolAnswerKeyBean
import com.garrilix.qws.R

/**
 * 功能：成语选项Adapter
 */
class ToolAnswerIdiomKeyAdapter :
    BaseQuickAdapter<ToolAnswerKeyBean, BaseViewHolder>(R.layout.tool_item_answer_key_llk) {
    override fun convert(holder: BaseViewHolder, item: ToolAnswerKeyBean) {
        holder.setText(R.id.keyTv, item.answer_str)
        // Reset on every bind, because a recycled holder may still be disabled from a completed
        // key.
        holder.itemView.isEnabled = true
        when {
            item.complete -> {
                holder.itemView.isEnabled = false
                holder.setVisible(R.id.keyTv, false)
            }
            // A hidden key that is not complete stays enabled, so it can still be clicked.
            item.hide -> {
                holder.setVisible(R.id.keyTv, false)
            }
            else -> {
                holder.setVisible(R.id.keyTv, true)
            }
        }
        // This runs on every bind while the flag stays set, so rebinding the same item clicks it
        // again.
        if (item.autoClick) {
            holder.itemView.performClick()
        }
    }
}

/*
 * Shows each answer question's `name` in a single text cell.
 */
package com.garrilix.qws.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.LLKToolAnswerBean
import com.garrilix.qws.R

/**
 * 功能：结果Adapter
 */
class ToolAnswerResultAdapter :
    BaseQuickAdapter<LLKToolAnswerBean.Data.Question, BaseViewHolder>(R.layout.tool_item_answer_result_llk) {
    override fun convert(holder: BaseViewHolder, item: LLKToolAnswerBean.Data.Question) {
        // Only the text is set, so every other view in the row keeps its layout values.
        val v = holder.getView<TextView>(R.id.idiomTv)
        v.text = item.name
    }
}

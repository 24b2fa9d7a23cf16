/*
 * Binds each gold option of a money-choice grid to an item view, switching between a fixed-amount
 * display and a random-amount display. Selection changes only the card background and the margins
 * of the tips label, while the item's flags decide which text views show. Each branch sets the
 * visibility of every view it touches, so a recycled holder does not keep the previous item's
 * state.
 */
package com.brivalio.v.show.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.RedPaperModel
import com.brivalio.v.show.R
import unnamed.dipToPx

class RedPaperAdapter: BaseQuickAdapter<RedPaperModel.Result.LList.UserGold, BaseViewHolder>(R.layout.item_money_num) {

    override fun convert(holder: BaseViewHolder, item: RedPaperModel.Result.LList.UserGold) {
        val tvMoney = holder.getView<TextView>(R.id.tvMoney)
        val tvTextMoney = holder.getView<TextView>(R.id.tvTextMoney)
        val tvRandomTips = holder.getView<TextView>(R.id.tvRandomTips)
        val tvRandomNum = holder.getView<TextView>(R.id.tvRandomNum)
        // The tips label's existing params are edited in place and then assigned back, because
        // reassigning them is what makes the view lay out again with the new margins.
        val layoutParams = tvRandomTips.layoutParams as ConstraintLayout.LayoutParams
        val margin1 = dipToPx(context, 1.0f)
        val margin3 = dipToPx(context, 3.0f)
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.clContent, R.drawable.shape_money_num_select)
            layoutParams.setMargins(margin3, 0, margin3, margin3)
            tvRandomTips.layoutParams = layoutParams
        }else {
            holder.setBackgroundResource(R.id.clContent, R.drawable.shape_money_num_normal)
            layoutParams.setMargins(margin1, 0, margin1, margin1)
            tvRandomTips.layoutParams = layoutParams
        }
        // An empty jineText forces the fixed-amount layout even when showMoney is false, so the
        // random layout never shows without text for tvTextMoney.
        if (item.showMoney || TextUtils.isEmpty(item.jineText)) {
            tvRandomTips.visibility = View.GONE
            tvRandomNum.visibility = View.GONE
            tvMoney.visibility = View.VISIBLE
            tvMoney.text = item.money.toString()
            tvTextMoney.text = "元"
            val tvContent = holder.getView<TextView>(R.id.tvContent)
            tvContent.visibility = if (TextUtils.isEmpty(item.shengyuNumText)) View.GONE else View.VISIBLE
            tvContent.text = item.shengyuNumText
        }else {
            tvMoney.visibility = View.GONE
            holder.setGone(R.id.tvContent, true)
            tvRandomTips.visibility = View.VISIBLE
            tvRandomNum.visibility = View.VISIBLE
            tvRandomTips.text = item.explText
            tvTextMoney.text = item.jineText
            tvRandomNum.text = item.descText
        }
    }
}

/*
 * Binds each withdraw tier row: the background follows the item's isSelect flag, the amount is
 * shown with a fixed yuan unit, and the random-amount tips and the content text are hidden on
 * every row.
 */
package com.brivalio.v.show.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.RedPaperModel
import com.brivalio.v.show.R

/**
 * The gold-yuanbao withdraw tiers: the amount in yuan, the chosen tier marked.
 */
class GoldCoinAdapter : BaseQuickAdapter<RedPaperModel.Result.LList.UserYb, BaseViewHolder>(R.layout.item_money_num) {

    override fun convert(holder: BaseViewHolder, item: RedPaperModel.Result.LList.UserYb) {
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection look.
        holder.setBackgroundResource(
            R.id.clContent,
            if (item.isSelect) R.drawable.shape_money_num_select else R.drawable.shape_money_num_normal
        )
        holder.setText(R.id.tvMoney, item.money.toString())
        holder.setText(R.id.tvTextMoney, "元")
        holder.setGone(R.id.tvRandomTips, true)
        holder.setGone(R.id.tvRandomNum, true)
        holder.setGone(R.id.tvContent, true)
    }
}

package com.brivalio.v.show.adapter

import android.view.View
import com.brivalio.v.show.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.videoshow.ClockInModel

/**
 * The check-in days: a cell per day (item type 0) and the wide last day (item type 1), each with its
 * reward and whether it is checked in, today's, to come or missed.
 */
class ClockInAdapter : BaseMultiItemQuickAdapter<ClockInModel.Result.Daka, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_clock_in_day)
        addItemType(1, R.layout.item_clock_in_last)
    }

    override fun convert(holder: BaseViewHolder, item: ClockInModel.Result.Daka) {
        holder.setText(R.id.tvDay, item.day)
        holder.setText(R.id.tvGold, "+${item.gold}")
        holder.setText(R.id.tvState, when {
            item.status == 2 -> "已打卡"
            item.status == 3 -> "已过期"
            item.isNow && item.status == 1 -> "待领取"
            item.isNow -> "今日"
            else -> "未打卡"
        })
        holder.getView<View>(R.id.clockInDay).setBackgroundResource(when {
            item.status == 2 -> R.drawable.bg_clock_in_done
            item.isNow -> R.drawable.bg_clock_in_today
            else -> R.drawable.bg_clock_in_day
        })
    }
}

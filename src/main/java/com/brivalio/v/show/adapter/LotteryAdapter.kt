/*
 * Shows the lottery grid by giving each cell's binding the LotteryData at its position; the list's
 * size fixes how many cells there are.
 */
package com.brivalio.v.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.LotteryData
import com.brivalio.v.show.databinding.ItemNineLotteryGridBinding

/**
 * The nine cells of the lottery grid; the running light is each cell's select flag.
 */
class LotteryAdapter(private val context: Context?, private val data: List<LotteryData>) :
    RecyclerView.Adapter<LotteryAdapter.CellHolder>() {

    class CellHolder(val binding: ItemNineLotteryGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder =
        CellHolder(ItemNineLotteryGridBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        holder.binding.item = data[position]
        /**
         * executePendingBindings applies the new item at once instead of on the next frame, so a
         * recycled cell does not briefly show its old item.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = data.size
}

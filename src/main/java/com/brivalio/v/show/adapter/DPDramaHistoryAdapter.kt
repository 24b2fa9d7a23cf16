/*
 * Fills each drama history row from the bean's dramaData: the cover image is loaded into the cover
 * view, and the title, the episode watched up to and the total episode count are set as text.
 */
package com.brivalio.v.show.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivalio.v.show.R
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel.DPDramaHistoryBean
import unnamed.ImageLoader

/**
 * The drama history list: cover, title, the episode watched up to and the episode count.
 */
class DPDramaHistoryAdapter :
    BaseQuickAdapter<DPDramaHistoryBean, BaseViewHolder>(R.layout.item_dpdrama_history) {

    override fun convert(holder: BaseViewHolder, item: DPDramaHistoryBean) {
        val drama = item.dramaData
        ImageLoader.loadImage(context, drama.coverImage, holder.getView<ImageView>(R.id.ivDPDramaCover))
        holder.setText(R.id.tvDPDramaTitle, drama.title)
        // The current episode is inserted as it stands, so a current of 3 reads as watched up to
        // episode 3.
        holder.setText(R.id.tvLastWatch, "观看至第${drama.current}集")
        holder.setText(R.id.tvDPDramaTotal, "共${drama.total}集")
    }
}

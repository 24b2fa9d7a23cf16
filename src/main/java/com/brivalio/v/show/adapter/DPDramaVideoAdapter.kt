/*
 * Each DPDramaModel's itemType picks its row. getDefItemViewType passes the type through, and
 * onCreateDefViewHolder inflates the feed-ad layout for type 11 and the drama card layout for any
 * other type. convert then hands ad rows to RewardAdManager and fills card rows with cover, title
 * and episode count.
 */
package com.brivalio.v.show.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivalio.v.show.R
import unnamed.DPDramaModel
import unnamed.ImageLoader
import unnamed.NativeFeedBean
import unnamed.RewardAdManager

/**
 * The drama tab's grid: a drama card (type 12: cover, title, episode count) or a feed ad that
 * fills the row (type 11).
 */
class DPDramaVideoAdapter(private val activity: Context) :
    BaseQuickAdapter<DPDramaModel, BaseViewHolder>(R.layout.item_dpdrama_video) {

    /**
     * The view type is the item's own itemType, so holders are reused only among rows of the same
     * kind.
     */
    override fun getDefItemViewType(position: Int): Int = getItem(position).itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == 11) R.layout.item_dpdrama_feed_ad else R.layout.item_dpdrama_video)

    override fun convert(holder: BaseViewHolder, item: DPDramaModel) {
        if (item.itemType == 11) {
            // The context is cast with as?, so a context that is not an Activity passes null to
            // the ad call.
            RewardAdManager.showNativeFeedAd(activity as? Activity, holder.getView<FrameLayout>(R.id.flFeedAd),
                NativeFeedBean(false, "刷剧列表信息流"))
            return
        }
        // A card item with a null dpDrama returns before any of its views are set.
        val drama = item.dpDrama ?: return
        ImageLoader.loadImage(activity, drama.coverImage, holder.getView<ImageView>(R.id.ivDPDramaCover))
        holder.setText(R.id.tvDPDramaTitle, drama.title)
        holder.setText(R.id.tvDPDramaTotal, "共${drama.total}集")
    }
}

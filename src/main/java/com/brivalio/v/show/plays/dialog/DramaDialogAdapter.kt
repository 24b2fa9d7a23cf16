/*
 * Adapter for one page of the episode grid, showing itemCount consecutive episodes from
 * startEpisode, each with the drama's cover, a title and a lock overlay. The lock state comes from
 * lockMode together with either freeEpisodeCount or unlockedEpisodes, which the owning dialog sets
 * before attaching the adapter. Taps are forwarded to the EpisodeClickListener.
 */
package com.brivalio.v.show.plays.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPDrama
import com.garrilix.common.widget.RoundedImageView
import com.brivalio.v.show.R
import unnamed.ImageLoader

class DramaDialogAdapter(val context: Context, private val drama: DPDrama,   private val startEpisode: Int, private val itemCount: Int): RecyclerView.Adapter<DramaDialogAdapter.ViewHolder>() {

    private var listener: EpisodeClickListener? = null

    private var freeEpisodeCount: Int = 0
    // 0: episodes up to freeEpisodeCount are open, 1: episodes in unlockedEpisodes are open
    private var lockMode: Int = -1
    /**
     * Holds whatever set is passed in without copying it, so later changes to that set show on the
     * next bind.
     */
    private var unlockedEpisodes: Set<Int> = ArraySet()

    private fun handleItemClick(position: Int, episode: Int) {
        listener?.onEpisodeClick(position, episode)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_dialog_drama, parent, false)
        return ViewHolder(view)
    }

    fun setLockMode(i: Int) {
        lockMode = i
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Episode numbers are 1-based across the whole drama; with startEpisode 31, position 4 is
        // episode 35.
        val episode: Int = this.startEpisode + position
        holder.getTitleView().text = "第" + episode + "集"

        // Under mode 0 an episode is open when its number is at most freeEpisodeCount; with
        // freeEpisodeCount 10, episode 10 is open and 11 is locked. The lock icon and the mask
        // always change together.
        if (this.lockMode == 0 && this.freeEpisodeCount >= episode) {
            holder.getLockIcon().visibility = View.GONE
            holder.getCoverMask().visibility = View.GONE
        } else if (this.lockMode == 1 && this.unlockedEpisodes.contains(episode)) {
            holder.getLockIcon().visibility = View.GONE
            holder.getCoverMask().visibility = View.GONE
        } else {
            holder.getLockIcon().visibility = View.VISIBLE
            holder.getCoverMask().visibility = View.VISIBLE
        }
        ImageLoader.loadImage(
            this.context,
            this.drama.coverImage,
            holder.getCoverImage()
        )

        // The click listener captures position and episode from this bind, and position counts
        // within this page only.
        holder.itemView.setOnClickListener { handleItemClick(position, episode) }
    }

    fun setFreeEpisodeCount(i: Int) {
        freeEpisodeCount = i
    }

    fun setUnlockedEpisodes(set: Set<Int>) {
        unlockedEpisodes = set
    }


    fun setListener(listener: EpisodeClickListener?) {
        this.listener = listener
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverImage: RoundedImageView = itemView.findViewById<RoundedImageView>(R.id.rivCover)
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.tvTitle)
        private val coverMask: View = itemView.findViewById<View>(R.id.vCover)
        private val lockIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivLock)

        fun getCoverMask(): View {
            return coverMask
        }

        fun getCoverImage(): RoundedImageView {
            return coverImage
        }

        fun getLockIcon(): ImageView {
            return lockIcon
        }

        fun getTitleView(): TextView {
            return titleView
        }
    }

    interface EpisodeClickListener {
        fun onEpisodeClick(position: Int, episode: Int)
    }
}

/*
 * RecyclerView adapter for the learning track tiles. update() replaces the backing list. It does a
 * full refresh when the size changes and a DiffUtil pass through LearningTracksUtilCallback
 * otherwise, and binds with payloads then refresh only the fields those payloads name. The adapter
 * remembers the last clicked track id so that, when a later update puts that track first, the
 * callback registered through setLastViewDateChangeCallBack runs. Tile width is recomputed from
 * the display metrics in the payload bind overload.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.ui.adapters.LearningTracksUtilCallback
import com.torleno.islearn.corecontentui.ui.adapters.LearningTracksUtilCallback.UpdateStatus
import com.torleno.islearn.corecontentui.ui.fastadapter.legacy.LearningTrackViewHolder
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import kotlin.math.min

class LearningTracksAdapter(
    private val context: Context,
    private val display: Display,
    private val featureToggle: ILearningTrackFeatureToggle
) : RecyclerView.Adapter<LearningTrackViewHolder>() {
    /**
     * Positions passed to the bind methods index into this list, which update() refills in place.
     */
    private var mLearningTracks = mutableListOf<ContentListLearningTrackViewState>()
    /**
     * Set on each click and never cleared here, so it still counts for every later update until
     * another tile is clicked.
     */
    private var mIdLastLearningTrackClicked: Long? = null
    /**
     * One loader shared by every view holder this adapter creates.
     */
    private val mImageLoader: IImageLoader = GlideImageLoader.fromContext(context)
    /**
     * Reused buffer that display.getMetrics refills on each width calculation.
     */
    private val mDisplayMetrics = DisplayMetrics()

    /**
     * Lazy, so the resource is read on first use rather than at construction.
     */
    private val mTileMargin: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin)
    }

    private val mNextTileVisibleSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.learning_track_next_tile_visible_size)
    }

    /**
     * A no-op until setLastViewDateChangeCallBack replaces it.
     */
    private var mOnLastViewItemMoveToTheFirstPlace: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningTrackViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_learning_track, parent, false)
        return LearningTrackViewHolder(itemView, mImageLoader)
    }

    override fun getItemCount() = mLearningTracks.size

    override fun onBindViewHolder(holder: LearningTrackViewHolder, position: Int) {
        val learningTrack = mLearningTracks[position]
        holder.updateTitle(learningTrack.title)
        // The listener captures the state object from this bind. The id is recorded after the
        // track's own click handler runs.
        holder.itemView.findViewById<View>(R.id.clickableArea).setOnClickListener {
            learningTrack.onClickListener.invoke()
            mIdLastLearningTrackClicked = learningTrack.id
        }
        holder.loadThumbnail(learningTrack.thumbnailUrl)
        holder.updateStatus(learningTrack.status, learningTrack.hasCertificate)
        holder.updatePreviewNameplate(featureToggle.isEnabled())
    }

    override fun onBindViewHolder(
        holder: LearningTrackViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind; super routes it to the two-argument overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            updateContent(holder, payloads, mLearningTracks[position])
        }
        // Runs for both full and partial binds, so every bound tile gets its width reset.
        updateTileWidth(holder)
    }

    fun update(newData: List<ContentListLearningTrackViewState>) {
        // Checked against newData before the list changes, so the callback sees the incoming
        // order.
        scrollToStart(newData)
        val currentLTSize = mLearningTracks.size

        // Different sizes force notifyDataSetChanged; equal sizes use a diff with move detection.
        // For example, 3 to 4 tracks refreshes everything, while reordering 3 tracks dispatches
        // moves.
        if (currentLTSize != newData.size) {
            mLearningTracks.clear()
            mLearningTracks.addAll(newData)
            notifyDataSetChanged()
        } else {
            LearningTracksUtilCallback(mLearningTracks, newData)
                .run {
                    DiffUtil.calculateDiff(this, true)
                }
                .apply { dispatchUpdatesTo(this@LearningTracksAdapter) }

            // Cleared only after calculateDiff has finished, because the callback was given this
            // same list object.
            mLearningTracks.clear()
            mLearningTracks.addAll(newData)
        }
    }

    fun setLastViewDateChangeCallBack(callback: () -> Unit) {
        mOnLastViewItemMoveToTheFirstPlace = callback
    }

    private fun updateTileWidth(holder: LearningTrackViewHolder) {
        display.getMetrics(mDisplayMetrics)
        val isTablet = context.isTabletLayout()

        // Tablet width is the screen width minus a margin on each side. With width 1080 and a
        // margin of 16 that gives 1048.
        if (isTablet) {
            if (mLearningTracks.isNotEmpty()) {
                // Adaptive card width for tablet layout
                holder.updateWidth(
                    width = mDisplayMetrics.widthPixels - mTileMargin * 2
                )
            }
        } else if (!isTablet && mLearningTracks.isNotEmpty()) {
            // A single phone tile is min(width - 2 * margin, height). With several tiles, half a
            // margin plus the peek size is subtracted instead. For width 1080, margin 16, peek 40
            // and height 2000, that is 1080 - 16 - 8 - 40 = 1016. margin / 2 uses integer
            // division, so a margin of 15 removes 7.
            if (mLearningTracks.size == 1) {
                // If we have only one learning track we need to show it entirely
                holder.updateWidth(
                    width = min(
                        a = mDisplayMetrics.widthPixels - mTileMargin * 2,
                        b = mDisplayMetrics.heightPixels
                    )
                )
            } else {
                // Some card is larger than screen width and we need to show the start
                // of an hidden card on right edge screen
                holder.updateWidth(
                    width = min(
                        a = mDisplayMetrics.widthPixels - mTileMargin - mTileMargin / 2 - mNextTileVisibleSize,
                        b = mDisplayMetrics.heightPixels
                    )
                )
            }
        }
    }

    private fun updateContent(
        holder: LearningTrackViewHolder,
        payloads: MutableList<Any>,
        learningTrack: ContentListLearningTrackViewState
    ) {
        // Only payloads that are lists are read, and they are flattened. Values matching no case
        // are skipped. STATUS and CERTIFICATE together update the status twice.
        payloads.filterIsInstance<List<*>>().flatten().forEach {
            when (it) {
                UpdateStatus.TEXT -> holder.updateTitle(learningTrack.title)
                UpdateStatus.THUMBNAIL_URL -> holder.loadThumbnail(learningTrack.thumbnailUrl)
                UpdateStatus.STATUS, UpdateStatus.CERTIFICATE -> {
                    holder.updateStatus(
                        learningTrack.status,
                        learningTrack.hasCertificate
                    )
                }
            }
        }
    }

    /**
     * Does nothing when no tile was clicked or newData is empty. It fires only when the clicked id
     * is at index 0.
     */
    private fun scrollToStart(newData: List<ContentListLearningTrackViewState>) {
        mIdLastLearningTrackClicked?.let {
            if (newData.isNotEmpty() && newData[0].id == it) {
                mOnLastViewItemMoveToTheFirstPlace.invoke()
            }
        }
    }

}

/*
 * Binds learning track view states to tiles that are inflated from item_learning_track, and each
 * tile's LearningTrackViewHolder shares one image loader. update replaces the held list. A change
 * in size refreshes the whole list, while an equal size runs a DiffUtil pass whose payloads reach
 * the payload overload of onBindViewHolder, which redraws only the changed parts. Every bind
 * through that overload also resizes the tile from the current display metrics. A click records
 * the track id, so a later update can fire the callback set by setLastViewDateChangeCallBack when
 * that track arrives at index 0.
 */
package com.torleno.islearn.content_list_impl.ui.legacy

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.content_list_impl.ui.adapter.legacy.LearningTracksUtilCallback
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.LearningTracksUtilCallback.UpdateStatus
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_content_list_impl.databinding.ItemLearningTrackBinding

@JvmSuppressWildcards
class LearningTracksAdapter(
    private val context: Context,
    private val display: Display,
    private val featureToggle: ILearningTrackFeatureToggle
) :
    RecyclerView.Adapter<LearningTrackViewHolder>() {
    /**
     * Tiles shown now. update clears and refills this list in place, and both bind methods index
     * it by adapter position.
     */
    private var mLearningTracks: MutableList<ContentListLearningTrackViewState> = mutableListOf()
    private val mImageLoader: IImageLoader = GlideImageLoader.fromContext(context)
    /**
     * A single buffer that display.getMetrics refills on each width update, so no new metrics
     * object is made per bind.
     */
    private val mDisplayMetrics = DisplayMetrics()

    private val mTileMargin: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin)
    }
    private val mNextTileVisibleSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.learning_track_next_tile_visible_size)
    }
    /**
     * Starts as a no-op, so scrollToStart can call it even when no callback was ever set.
     */
    private var mOnLastViewItemMoveToTheFirstPlace: () -> Unit = {}
    /**
     * Stays null until the first click. Later updates do not reset it, so the same id can match
     * again on any later update.
     */
    private var mIdLastLearningTrackClicked: Long? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningTrackViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_learning_track, parent, false)
        val binding = ItemLearningTrackBinding.bind(view)
        return LearningTrackViewHolder(binding, mImageLoader)
    }

    override fun getItemCount(): Int {
        return mLearningTracks.size
    }

    override fun onBindViewHolder(holder: LearningTrackViewHolder, position: Int) {
        val learningTrack: ContentListLearningTrackViewState = mLearningTracks[position]

        holder.updateTitle(learningTrack.title)

        // The listener captures the view state of this bind. It runs the track's own handler first
        // and then records the id that scrollToStart checks.
        holder.binding.clickableArea.setOnClickListener {
            learningTrack.onClickListener()
            mIdLastLearningTrackClicked = learningTrack.id
        }
        holder.loadThumbnail(learningTrack.thumbnailUrl)

        holder.updateStatus(learningTrack.status, learningTrack.hasCertificate)

        holder.updatePreviewNameplate(featureToggle.isEnabled())
    }

    override fun onBindViewHolder(
        holder: LearningTrackViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Empty payloads mean a full bind, and super passes it on to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val learningTrack: ContentListLearningTrackViewState = mLearningTracks[position]
            updateContent(holder, payloads, learningTrack)
        }
        // Runs on both paths, so full and partial binds alike get their width set.
        updateTileWidth(holder)
    }

    fun update(newData: List<ContentListLearningTrackViewState>) {
        // Called before the list is replaced, so it compares the last clicked id against the
        // incoming first item.
        scrollToStart(newData)

        // A size change skips diffing. For example, 3 old tracks and 4 new ones trigger
        // notifyDataSetChanged, while 3 and 3 go through DiffUtil.
        if (mLearningTracks.size != newData.size) {
            mLearningTracks.clear()
            mLearningTracks.addAll(newData)

            notifyDataSetChanged()
        } else {
            // The callback reads mLearningTracks as the old list, so it must not be cleared until
            // the diff is computed. The true argument enables move detection.
            val diffResult = DiffUtil.calculateDiff(
                LearningTracksUtilCallback(mLearningTracks, newData),
                true
            )
            // Compare old data with new data and update current data.
            diffResult.dispatchUpdatesTo(this)

            // Sync new data with current ones.
            mLearningTracks.clear()
            mLearningTracks.addAll(newData)
        }
    }

    fun setLastViewDateChangeCallBack(callback: () -> Unit) {
        this.mOnLastViewItemMoveToTheFirstPlace = callback
    }

    private fun updateTileWidth(holder: LearningTrackViewHolder) {
        // Reads metrics again on every bind, so changes in display size are picked up.
        display.getMetrics(mDisplayMetrics)
        when (context.resources.isTabletLayout()) {
            // On tablets the width is the screen width minus the margin on both sides. For
            // example, a width of 1080 with a margin of 16 gives 1048.
            true -> {
                if (mLearningTracks.isNotEmpty()) {
                    // Set width equal to RecyclerView width.
                    holder.updateWidth(mDisplayMetrics.widthPixels - mTileMargin * 2)
                }
            }
            false -> {
                if (mLearningTracks.isNotEmpty()) {
                    // Set width equal width of screen with margin left and right.
                    if (mLearningTracks.size == 1) {
                        holder.updateWidth(
                            Math.min(
                                mDisplayMetrics.widthPixels - mTileMargin * 2,
                                mDisplayMetrics.heightPixels
                            )
                        )
                    } else {
                        // Set width to see small part of next tile.
                        holder.updateWidth(
                            Math.min(
                                mDisplayMetrics.widthPixels - mTileMargin - mTileMargin / 2 - mNextTileVisibleSize,
                                mDisplayMetrics.heightPixels
                            )
                        )
                    }
                }
            }
        }
    }

    private fun updateContent(
        holder: LearningTrackViewHolder,
        payloads: List<Any?>,
        learningTrack: ContentListLearningTrackViewState
    ) {
        // Every payload is read, as a list of UpdateStatus values. Anything else leaves the
        // content as it is.
        val diff = payloads.filterIsInstance<List<*>>().flatten()
        diff.forEach {
            when (it) {
                UpdateStatus.TEXT -> holder.updateTitle(learningTrack.title)
                UpdateStatus.THUMBNAIL_URL -> holder.loadThumbnail(learningTrack.thumbnailUrl)
                // Either flag redraws both status and certificate. When both changed, updateStatus
                // runs twice.
                UpdateStatus.STATUS, UpdateStatus.CERTIFICATE -> holder.updateStatus(
                    learningTrack.status, learningTrack.hasCertificate
                )

                else -> {}
            }
        }
    }

    /**
     * Fires the callback only if a track was clicked and the new data starts with that track.
     * Empty data or no click does nothing.
     */
    private fun scrollToStart(newData: List<ContentListLearningTrackViewState>) {
        val id = this.mIdLastLearningTrackClicked
        id?.let { clickedId ->
            if (newData.isNotEmpty() && newData[0].id == clickedId) {
                mOnLastViewItemMoveToTheFirstPlace()
            }
        }
    }
}

/*
 * A row in the content list that hosts an inner RecyclerView of learning tracks, with a courses
 * title shown only when hasCourses is true. On the first bind of a holder, setupRecyclerView
 * configures the inner list and attaches the adapter. Later binds of a reused holder only swap the
 * adapter if it differs and push the track data. The adapter and the tablet decoration come from
 * the caller. The inner list's scroll state flows out through onChangePosition and comes back in
 * as positionBeforeRotate.
 */
package com.torleno.islearn.content_list_impl.ui.legacy

import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.AbstractContentListItem
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.CatalogCategoryPhoneContentListItem
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.LearningTracksItemDecoration
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.LearningTracksListTabletItemDecoration

/**
 * positionBeforeRotate is applied only during first-time setup of an inner list, never on rebinds;
 * onChangePosition receives a fresh layout state on every scroll.
 */
class LearningTracksListContentListItem(
    private val hasCourses: Boolean,
    private val learningTracks: List<ContentListLearningTrackViewState>,
    private val onChangePosition: (Parcelable) -> Unit,
    private val positionBeforeRotate: Parcelable?,
    private val adapter: LearningTracksAdapter,
    private val decoration: LearningTracksListTabletItemDecoration
) : AbstractContentListItem<RecyclerView.ViewHolder>() {
    override fun asCatalogCategory(): CatalogCategoryPhoneContentListItem? = null
    override fun asContentTile(): CourseTileContentListItem? = null
    override fun asLearningTracksList(): LearningTracksListContentListItem = this

    override fun getType() = R.id.fastadapter_type_learning_tracks_list

    override fun getLayoutRes() = R.layout.item_learning_tracks_list

    override fun getViewHolder(v: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(v) {}

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.itemView.findViewById<TextView>(R.id.coursesTitle).isVisible = hasCourses
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.learningTrackList)
        // Removing before adding keeps this decoration instance from being registered twice when
        // the same holder is rebound, which would stack its offsets.
        recyclerView.removeItemDecoration(decoration)
        recyclerView.addItemDecoration(decoration)
        // Setup runs once per inner list. A reused holder keeps its first scroll listener, and
        // takes this item's adapter and track data on every bind.
        if (recyclerView.adapter == null) {
            setupRecyclerView(recyclerView)
        } else {
            // This is an identity check, so rebinding with the same adapter skips rewiring. A
            // different adapter gets a scroll-to-start callback bound to this holder's list before
            // it is attached.
            if (recyclerView.adapter !== adapter) {
                adapter.setLastViewDateChangeCallBack { smoothScrollToStart(recyclerView) }
                recyclerView.adapter = adapter
            }
            // Tracks are pushed on every rebind, even when the adapter was already attached.
            adapter.update(learningTracks)
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = false
        // This spacing decoration is added only here, once per inner list, so unlike the tablet
        // decoration it needs no removal on rebind.
        recyclerView.addItemDecoration(LearningTracksItemDecoration())

        adapter.setLastViewDateChangeCallBack { smoothScrollToStart(recyclerView) }

        recyclerView.adapter = adapter

        // The layout manager is read once, and the scroll listener below keeps using this
        // reference; restoring happens after the adapter is attached but before the tracks are
        // pushed.
        val layoutManager = recyclerView.layoutManager
        restorePosition(layoutManager)

        // Reports the saved layout state on every scroll so it can be restored after rotation
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A null saved state is skipped, so the callback only ever receives non-null
                // state.
                layoutManager?.onSaveInstanceState()?.let { onChangePosition.invoke(it) }
            }

        })

        adapter.update(learningTracks)
    }

    /**
     * Runs whenever the adapter fires its last-view-date callback.
     */
    private fun smoothScrollToStart(recyclerView: RecyclerView) {
        recyclerView.smoothScrollToPosition(0)
    }

    private fun restorePosition(layoutManager: RecyclerView.LayoutManager?) {
        // Nothing is restored when there is no saved position or no layout manager.
        positionBeforeRotate?.let { layoutManager?.onRestoreInstanceState(it) }
    }
}

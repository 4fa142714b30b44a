/*
 * Renders a content-list row that holds a nested list of learning tracks, with a courses title
 * shown only when hasCourses is true. Each bind looks up the row's views and re-attaches the
 * tablet decoration. It then sets up the nested RecyclerView with the adapter, restores any saved
 * scroll state, reports scroll state through onChangePosition, and pushes the learning tracks into
 * the adapter last. The adapter and decoration are passed in rather than created here, so the same
 * instances can serve every view this row is bound to.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter

import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.ui.adapters.LearningTracksListViewHolder
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState
import com.torleno.islearn.corecontentui.ui.utils.LearningTracksItemDecoration
import com.torleno.islearn.corecontentui.ui.utils.LearningTracksListTabletItemDecoration

class LearningTracksListContentListItem(
    private val hasCourses: Boolean,
    private val learningTracks: List<ContentListLearningTrackViewState>,
    private val onChangePosition: (Parcelable) -> Unit,
    private val positionBeforeRotate: Parcelable?,
    private val adapter: LearningTracksAdapter,
    private val decoration: LearningTracksListTabletItemDecoration
) :
    AbstractContentListItem<LearningTracksListViewHolder>() {

    override fun getType(): Int {
        return R.id.fastadapter_type_learning_tracks_list
    }

    override fun getViewHolder(v: View): LearningTracksListViewHolder {
        return LearningTracksListViewHolder(v)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_learning_tracks_list
    }

    override fun bindView(holder: LearningTracksListViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        // GONE rather than INVISIBLE, so the title takes no space when there are no courses.
        val coursesTitle = holder.itemView.findViewById<TextView>(R.id.coursesTitle).apply {
            visibility = if (hasCourses) View.VISIBLE else View.GONE
        }

        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.learningTrackList)

        // Re-attach the decoration so it is not added twice on rebind
        recyclerView.removeItemDecoration(decoration)
        recyclerView.addItemDecoration(decoration)

        // Setup runs on every bind; the scroll listener is replaced and
        // LearningTracksItemDecoration is added once per view.
        setupRecyclerView(recyclerView)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // Keeps the inner list out of nested scrolling with the outer list.
        recyclerView.isNestedScrollingEnabled = false
        // The adapter is assigned a few lines below, so a null adapter marks this view's first
        // setup, and later binds skip adding another decoration.
        if (recyclerView.adapter == null) {
            recyclerView.addItemDecoration(LearningTracksItemDecoration())
        }
        // Set again on every bind and captures this recyclerView, so with a shared adapter it
        // scrolls the most recently bound view back to position 0.
        adapter.setLastViewDateChangeCallBack {
            smoothScrollToStart(recyclerView)
        }

        recyclerView.adapter = adapter
        val layoutManager = recyclerView.layoutManager
        // Does nothing when positionBeforeRotate is null or the view has no layout manager.
        restorePosition(layoutManager)

        // Clearing first leaves exactly one listener per bind instead of stacking a new one on
        // every rebind.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll hands the layout manager's full saved state to the caller, so the
                // caller can keep the latest scroll state; nothing is reported when there is no
                // layout manager or no state.
                layoutManager?.onSaveInstanceState()?.let { onChangePosition.invoke(it) }
            }
        })

        // Data goes in only after the adapter, decoration and listener are in place.
        adapter.update(learningTracks)
    }

    private fun smoothScrollToStart(recyclerView: RecyclerView) {
        val position = 0
        recyclerView.smoothScrollToPosition(position)
    }

    private fun restorePosition(layoutManager: RecyclerView.LayoutManager?) {
        positionBeforeRotate?.let {
            layoutManager?.run { onRestoreInstanceState(it) }
        }
    }

    override fun asCatalogCategory(): CatalogCategoryPhoneContentListItem? {
        return null
    }

    override fun asContentTile(): CourseTileContentListItem? {
        return null
    }

    /**
     * Only this item answers the learning-tracks cast with itself; the other two casts yield null,
     * so callers can tell the item kinds apart without type checks.
     */
    override fun asLearningTracksList(): LearningTracksListContentListItem? {
        return this
    }
}

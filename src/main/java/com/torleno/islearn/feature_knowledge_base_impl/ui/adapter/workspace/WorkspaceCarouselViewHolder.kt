/*
 * Shows a horizontal, start-snapping carousel of workspace items inside one row of an outer list.
 * The constructor builds a WorkspaceCarouselAdapter from the callback and image loader and
 * installs it in the inner RecyclerView. bind then passes each KbItem.Workspaces list to that
 * adapter and keeps a copy for the item decoration. Scroll state is saved and restored through the
 * inner layout manager by the IWorkspaceCarousel overrides.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.adapters.StartSnapHelper
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbHorizontalListBinding
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.IKbItemCallback
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.KnowledgeBaseMainPageItemDecoration

internal class WorkspaceCarouselViewHolder(
    callback: IKbItemCallback,
    imageLoader: IImageLoader?,
    private val binding: ItemKbHorizontalListBinding
) : BaseAdapter.ViewHolder<KbItem, Diff>(binding.root), IWorkspaceCarousel {

    private var mCurrentPosition = mStartPosition
    /**
     * Kept next to the adapter's list so the decoration's lambda reads the current workspace count
     * each time it runs, not the count at setup.
     */
    private var mWorkspaces = listOf<KbItem>()
    private var mAdapter: WorkspaceCarouselAdapter? = null

    private val mStartPosition
        get() = mAdapter?.let {
            it.workspacesCount * (it?.itemCount ?: 0 / (it.workspacesCount * 2))
        } ?: 0

    override fun bind(item: KbItem) {
        // Any other KbItem kind leaves the carousel unchanged.
        if (item !is KbItem.Workspaces) return
        mWorkspaces = item.items
        mAdapter?.submitList(item.items)
    }

    override fun getCurrentPosition() = mCurrentPosition

    /**
     * Scroll offset lives in the inner layout manager, so saving and restoring its state keeps the
     * carousel's position across rebinds; the result is null when no layout manager is set.
     */
    override fun onSaveInstanceState(): Parcelable? = binding.recyclerView.layoutManager?.onSaveInstanceState()

    override fun onRestoreInstanceState(state: Parcelable?) {
        binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    /**
     * Runs after the property initializers; the adapter must exist before initRecyclerView assigns
     * it to the RecyclerView.
     */
    init {
        mAdapter = WorkspaceCarouselAdapter(
            imageLoader = imageLoader,
            callback = callback
        )
        initRecyclerView()
    }

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            isNestedScrollingEnabled = false
            adapter = mAdapter
            // Aligns the nearest item to the start edge after a drag or fling.
            val snapHelper = StartSnapHelper()
            snapHelper.attachToRecyclerView(this)
            // With no animator, submitList updates apply without change animations.
            itemAnimator = null
            setHasFixedSize(true)
            // A pool of its own, so inner item views are not shared with other RecyclerViews.
            setRecycledViewPool(RecyclerView.RecycledViewPool())

            KnowledgeBaseMainPageItemDecoration(
                binding.root.context,
                { mWorkspaces.size }
            ).apply {
                addItemDecoration(this)
            }
        }
    }
}

/*
 * Binds the description block of the details list, meaning a title plus expandable text filled
 * from a DescriptionViewState. A full bind first sets the expanded state and its callback, then
 * the content. A bind with DetailsDiff.Description refreshes only the content and does not touch
 * the expanded state.
 */
package com.torleno.islearn.feature_info_learning_path.ui.details.adapter

import com.torleno.islearn.corecontentui.databinding.ItemDescriptionBinding
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.utils.updateDescriptionViewState
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_info_learning_path.presentation.state.DetailsItem

internal class DescriptionViewHolder(
    private val binding: ItemDescriptionBinding,
    private val onExpandClicked: (Boolean) -> Unit,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
) : BaseAdapter.ViewHolder<DetailsItem, DetailsDiff>(binding.root) {

    init {
        // Link handling is attached once per holder. The textView is nullable, so this step is
        // skipped when the expandable view exposes none.
        binding.expandableTextView.textView?.let { internalLinkHandler.handleOn(it) }
    }

    override fun bind(item: DetailsItem, diff: DetailsDiff) {
        // Only Description items are updated on this diff. initView is not called, so the current
        // expanded or collapsed state stays as it is.
        when (diff) {
            DetailsDiff.Description -> {
                if (item !is DetailsItem.Description) return
                updateDescription(item.value)
            }
        }
    }

    override fun bind(item: DetailsItem) {
        if (item !is DetailsItem.Description) return

        initDescriptionView(item.isExpanded)
        updateDescription(item.value)
    }

    private fun updateDescription(viewState: DescriptionViewState) {
        // Both bind paths go through this shared helper, which fills the title view and the
        // expandable view from the same state.
        updateDescriptionViewState(
            viewState = viewState,
            title = binding.learningPathDescriptionTitle,
            description = binding.expandableTextView,
        )
    }

    private fun initDescriptionView(isExpanded: Boolean) {
        // Each toggle reports the new expanded flag to onExpandClicked.
        binding.expandableTextView.initView(isExpanded) {
            onExpandClicked(it)
        }
    }
}

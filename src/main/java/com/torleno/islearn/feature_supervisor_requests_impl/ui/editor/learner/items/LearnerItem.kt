/*
 * Draws one learner row in a department group with name, job title, avatar, a selection checkbox
 * and an optional separator. Diffing compares state and the separator flag of matched rows.
 * getChangePayload lists the changed parts as Diff values, so the payload bind redraws only those,
 * while a full bind draws all five.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.items

import android.view.View
import com.torleno.islearn.core_ui_kit.R.drawable.ic_checkbox_selected
import com.torleno.islearn.core_ui_kit.R.drawable.ic_checkbox_unselected
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemLearnerSelectionBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.LearnerSelectionState
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

@Suppress("SameParameterValue")
internal class LearnerItem(
    private val state: LearnerSelectionState.Item.LearnerItemState,
    private val imageLoader: IImageLoader,
    private val onItemClick: (Learner, Boolean) -> Unit,
    private val hasSeparator: Boolean
) : BindableItem<ItemLearnerSelectionBinding>() {

    override fun getLayout(): Int = R.layout.item_learner_selection

    override fun initializeViewBinding(view: View): ItemLearnerSelectionBinding = ItemLearnerSelectionBinding.bind(view)

    override fun bind(viewBinding: ItemLearnerSelectionBinding, position: Int) {
        renderName(viewBinding)
        renderJobTitle(viewBinding)
        renderCheckbox(viewBinding)
        renderAvatar(viewBinding)
        renderSeparator(viewBinding)
        setOnClickListener(viewBinding)
    }

    override fun bind(
        viewBinding: ItemLearnerSelectionBinding,
        position: Int,
        payloads: List<Any>,
    ) {
        if (payloads.isEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // The new item is bound onto the existing view, so the listener is set again.
            // Otherwise clicks would report the old item's learner and selection.
            setOnClickListener(viewBinding)
            // Payloads are merged as lists of Diff. Non-list payloads and non-Diff entries are
            // skipped.
            payloads.flatMap { (it as? List<*>).orEmpty() }.forEach {
                if (it is Diff) when (it) {
                    Diff.NAME -> renderName(viewBinding)
                    Diff.JOB_TITLE -> renderJobTitle(viewBinding)
                    Diff.CHECKBOX -> renderCheckbox(viewBinding)
                    Diff.AVATAR -> renderAvatar(viewBinding)
                    Diff.SEPARATOR -> renderSeparator(viewBinding)
                }.exhaustive
            }
        }
    }

    /**
     * Any two LearnerItems count as the same item. Rows are matched by position and then compared
     * through state and the separator.
     */
    override fun isSameAs(other: Item<*>): Boolean = when (other) {
        is LearnerItem -> true
        else -> super.isSameAs(other)
    }

    /**
     * Two rows with equal state still differ if only one has a separator, since the mapper sets
     * that flag from the next row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = when (other) {
        is LearnerItem -> state == other.state && hasSeparator == other.hasSeparator
        else -> super.hasSameContentAs(other)
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        (newItem as? LearnerItem) ?: return super.getChangePayload(newItem)

        // Example: only isSelected flips from false to true, so the payload is [CHECKBOX] and just
        // the checkbox is redrawn. If the state differs only in a field none of these checks
        // cover, the list is empty and the default payload applies, which leads to a full bind.
        return mutableListOf<Diff>().apply {
            if (state.learner.name != newItem.state.learner.name) add(Diff.NAME)
            if (state.learner.jobTitle != newItem.state.learner.jobTitle) add(Diff.JOB_TITLE)
            if (state.isSelected != newItem.state.isSelected) add(Diff.CHECKBOX)
            // The avatar state is built from both the avatar url and the name, so a change in
            // either one re-renders it.
            if (state.learner.name != newItem.state.learner.name ||
                state.learner.avatarUrl != newItem.state.learner.avatarUrl
            ) {
                add(Diff.AVATAR)
            }
            if (hasSeparator != newItem.hasSeparator) add(Diff.SEPARATOR)
        }.ifEmpty { super.getChangePayload(newItem) }
    }

    private fun renderName(binding: ItemLearnerSelectionBinding) = binding.name.setText(state.learner.name)

    private fun renderJobTitle(binding: ItemLearnerSelectionBinding) = binding.jobTitle.setText(state.learner.jobTitle)

    private fun renderCheckbox(binding: ItemLearnerSelectionBinding) {
        val checkbox = when (state.isSelected) {
            true -> ic_checkbox_selected
            else -> ic_checkbox_unselected
        }
        binding.checkBox.setImageResource(checkbox)
    }

    private fun setOnClickListener(binding: ItemLearnerSelectionBinding) {
        // Sends the selection state as it was when this row was bound, not the toggled value.
        binding.clickableArea.setOnClickListener { onItemClick(state.learner, state.isSelected) }
    }

    private fun renderAvatar(binding: ItemLearnerSelectionBinding) {
        binding.avatar.setImageLoader(imageLoader)
        binding.avatar.update(AvatarView.State(state.learner.avatarUrl, state.learner.name))
    }

    private fun renderSeparator(binding: ItemLearnerSelectionBinding) {
        // INVISIBLE keeps the separator's space in the layout, so rows keep the same height with
        // or without it.
        binding.separator.visibility = if (hasSeparator.not()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private enum class Diff {
        NAME,
        JOB_TITLE,
        CHECKBOX,
        AVATAR,
        SEPARATOR
    }
}

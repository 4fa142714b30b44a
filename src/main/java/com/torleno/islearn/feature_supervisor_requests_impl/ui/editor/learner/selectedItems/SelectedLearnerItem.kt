/*
 * Renders one selected learner as a list row with a name, an avatar and an unselect tap area,
 * driven by Groupie's diffing. isSameAs matches rows by learner id, and hasSameContentAs decides
 * whether a matched row changed. getChangePayload then turns the change into a list of Diff
 * values, and the payload bind overload redraws only those parts. When no field-level difference
 * is found, the base payload is returned and the row is bound in full through bind(viewBinding,
 * position).
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.selectedItems

import android.view.View
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemSelectedLearnerBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The position argument is used only by the content check; it is separate from the adapter
 * position passed to bind.
 */
class SelectedLearnerItem(
    private val learner: Learner,
    private val imageLoader: IImageLoader,
    private val onUnselectClicked: (Learner) -> Unit,
    private val position: Int
) : BindableItem<ItemSelectedLearnerBinding>() {

    /**
     * Markers that getChangePayload puts in its list; each one maps to a render method in the
     * payload bind.
     */
    private enum class Diff {
        NAME, AVATAR
    }

    override fun getLayout() = R.layout.item_selected_learner

    override fun initializeViewBinding(view: View): ItemSelectedLearnerBinding = ItemSelectedLearnerBinding.bind(view)

    override fun bind(viewBinding: ItemSelectedLearnerBinding, position: Int) {
        renderName(viewBinding)
        renderAvatar(viewBinding)
        setOnClickListener(viewBinding)
    }

    /**
     * Every payload is read, and each is expected to be the Diff list from
     * getChangePayload. The click listener is set again on every partial bind because its lambda
     * holds this item's learner. Otherwise the reused view would unselect the previous learner.
     */
    override fun bind(viewBinding: ItemSelectedLearnerBinding, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // Empty payloads mean a full rebind, which the base class routes to the two-argument
            // bind.
            super.bind(viewBinding, position, payloads)
        } else {
            setOnClickListener(viewBinding)

            // A payload that is not a list becomes empty and is skipped, and entries that are not
            // Diff values are ignored.
            payloads.flatMap { (it as? List<*>).orEmpty() }.forEach { payload ->
                if (payload is Diff) {
                    when (payload) {
                        Diff.NAME -> renderName(viewBinding)
                        Diff.AVATAR -> renderAvatar(viewBinding)
                    }
                }
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is SelectedLearnerItem) return false

        // Identity is the learner id only, so a renamed learner is the same row with changed
        // content.
        return learner.id == other.learner.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is SelectedLearnerItem) return false

        // the item at position 0 is treated as changed when it moves away from the first position
        val shouldRecreateItem = position == 0 && other.position != 0

        // Example: with equal learners, this item at 0 and the other at 2, the result is false.
        // getChangePayload then finds no name or avatar change and falls back to the base payload,
        // so the row is bound in full.
        return other.learner == learner && !shouldRecreateItem
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is SelectedLearnerItem) return super.getChangePayload(newItem)

        val diffList = mutableListOf<Diff>()

        if (learner.name != newItem.learner.name) diffList.add(Diff.NAME)
        // A name change also redraws the avatar, because the avatar state is built from the name
        // and from whether it is blank.
        if (learner.name != newItem.learner.name ||
            learner.avatarUrl != newItem.learner.avatarUrl
        ) diffList.add(Diff.AVATAR)

        return if (diffList.isEmpty()) super.getChangePayload(newItem)
        else diffList
    }

    private fun renderName(viewBinding: ItemSelectedLearnerBinding) {
        with(viewBinding) {
            name.text = learner.name
        }
    }

    private fun renderAvatar(viewBinding: ItemSelectedLearnerBinding) {
        with(viewBinding) {
            avatar.setImageLoader(imageLoader)

            val avatarViewState = AvatarView.State(
                learner.avatarUrl,
                learner.name,
                learner.name.isBlank()
            )

            avatar.update(avatarViewState)
        }
    }

    private fun setOnClickListener(viewBinding: ItemSelectedLearnerBinding) {
        with(viewBinding) {
            unselectClickableArea.setOnClickListener {
                onUnselectClicked(learner)
            }
        }
    }
}

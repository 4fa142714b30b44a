/*
 * Renders a selected training as a list row with a fixed training icon and an unselect action that
 * passes the training to the callback. Rows are matched by training id and count as unchanged only
 * when the whole training is equal. Only a title change produces a partial payload; the icon is
 * constant, so it never needs one.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training.selectedItem

import android.view.View
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemSelectedContentBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class SelectedTrainingItem(
    private val training: Training,
    private val onUnselectClicked: (Training) -> Unit,
) : BindableItem<ItemSelectedContentBinding>() {

    override fun getLayout() = R.layout.item_selected_content

    override fun initializeViewBinding(view: View): ItemSelectedContentBinding {
        return ItemSelectedContentBinding.bind(view)
    }

    override fun bind(viewBinding: ItemSelectedContentBinding, position: Int) {
        viewBinding.renderTitle()
        viewBinding.renderImage()
        viewBinding.setOnClickListener()
    }

    override fun bind(
        viewBinding: ItemSelectedContentBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) return super.bind(viewBinding, position, payloads)
        // Rebound on each partial bind because the lambda captures this item's training instance.
        viewBinding.setOnClickListener()
        // Payload lists are flattened, and anything that is not a Diff is ignored.
        payloads.flatMap { (it as? List<*>).orEmpty() }.forEach { diff ->
            when (diff as? Diff ?: return@forEach) {
                Diff.TITLE -> viewBinding.renderTitle()
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Unlike the content check in the base class, another item type is never treated as the
        // same row.
        if (other !is SelectedTrainingItem) return false
        return this.training.id == other.training.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is SelectedTrainingItem) return false
        return this.training == other.training
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is SelectedTrainingItem) return super.getChangePayload(newItem)

        val diffSet = mutableListOf<Diff>()
        if (training.title != newItem.training.title) {
            diffSet.add(Diff.TITLE)
        }

        // Content differences other than the title fall back to the base payload.
        return if (diffSet.isNotEmpty()) diffSet
        else super.getChangePayload(newItem)
    }

    private fun ItemSelectedContentBinding.renderTitle() {
        name.text = training.title
    }

    private fun ItemSelectedContentBinding.renderImage() {
        contentIconImage.setImageResource(com.torleno.islearn.core_ui_kit.R.drawable.ic_content_type_training)
    }

    private fun ItemSelectedContentBinding.setOnClickListener() {
        unselectClickableArea.setOnClickListener {
            onUnselectClicked.invoke(training)
        }
    }

    private enum class Diff {
        TITLE,
    }
}

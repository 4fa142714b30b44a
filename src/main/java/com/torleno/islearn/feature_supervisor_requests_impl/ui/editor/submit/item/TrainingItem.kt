/*
 * Shows a selected training's title as a list row with its header and footer hidden. Any two
 * TrainingItems count as the same row, and hasSameContentAs compares their titles. When the titles
 * differ, getChangePayload reports TITLE, and the payload overload of bind re-renders just the
 * title.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item

import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemSelectedTrainingBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class TrainingItem(
    private val trainingTitle: String,
) : BindableItem<ItemSelectedTrainingBinding>() {
    override fun getLayout(): Int = R.layout.item_selected_training

    override fun initializeViewBinding(view: View): ItemSelectedTrainingBinding {
        return ItemSelectedTrainingBinding.bind(view)
    }

    override fun bind(viewBinding: ItemSelectedTrainingBinding, position: Int) {
        renderTitle(viewBinding)
        // A full bind hides the header and footer. The payload path leaves them as they are,
        // because it touches only the title.
        viewBinding.header.isVisible = false
        viewBinding.footer.isVisible = false
    }

    override fun bind(
        viewBinding: ItemSelectedTrainingBinding,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // Every payload is read, and each is expected to be the List<Diff> from
            // getChangePayload.
            val payload = payloads.flatMap { (it as? List<*>).orEmpty() }
            payload.forEach {
                if (it is Diff) {
                    when (it) {
                        Diff.TITLE -> renderTitle(viewBinding)
                    }
                }
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Matching any TrainingItem keeps one row in place when its title changes, so the change
        // arrives as a content change with a TITLE payload.
        return other is TrainingItem || super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            !is TrainingItem -> super.hasSameContentAs(other)
            else -> this.trainingTitle == other.trainingTitle
        }
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is TrainingItem) {
            return super.getChangePayload(newItem)
        }
        val changes = arrayListOf<Diff>()
        if (trainingTitle != newItem.trainingTitle) {
            changes.add(Diff.TITLE)
        }
        return when {
            // Equal titles yield no Diff, so the base implementation supplies the payload instead
            // of an empty list.
            changes.isEmpty() -> super.getChangePayload(newItem)
            else -> changes
        }
    }

    private fun renderTitle(binding: ItemSelectedTrainingBinding) {
        binding.title.text = trainingTitle
    }

    private enum class Diff {
        TITLE,
    }
}

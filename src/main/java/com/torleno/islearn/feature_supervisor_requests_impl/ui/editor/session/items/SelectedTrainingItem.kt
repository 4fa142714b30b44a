/*
 * Shows the chosen training's title as a single list row. Any two instances count as the same row,
 * so a new title reaches the adapter as a content change. getChangePayload reports that change as
 * a TITLE payload, and the payload bind uses it to set only the title text.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session.items

import android.view.View
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemSelectedTrainingBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class SelectedTrainingItem(
    private val trainingTitle: String
) : BindableItem<ItemSelectedTrainingBinding>() {

    private enum class Diff {
        TITLE
    }

    override fun getLayout() = R.layout.item_selected_training

    override fun initializeViewBinding(view: View): ItemSelectedTrainingBinding =
        ItemSelectedTrainingBinding.bind(view)

    override fun bind(viewBinding: ItemSelectedTrainingBinding, position: Int) {
        renderTitle(viewBinding)
    }

    /**
     * Every payload is read. A payload that is not a list of Diff values renders nothing.
     */
    override fun bind(viewBinding: ItemSelectedTrainingBinding, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // Empty payloads route through the base class to the full two-argument bind.
            super.bind(viewBinding, position, payloads)
        } else {
            payloads.flatMap { (it as? List<*>).orEmpty() }.forEach { payload ->
                if (payload is Diff) {
                    when (payload) {
                        Diff.TITLE -> renderTitle(viewBinding)
                    }
                }
            }
        }
    }

    /**
     * A new instance always replaces the old one in place instead of being removed and reinserted.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is SelectedTrainingItem || super.isSameAs(other)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is SelectedTrainingItem) return super.hasSameContentAs(other)

        return trainingTitle == other.trainingTitle
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is SelectedTrainingItem) return super.getChangePayload(newItem)

        val diffList = mutableListOf<Diff>()

        if (trainingTitle != newItem.trainingTitle) diffList.add(Diff.TITLE)

        // With equal titles the list is empty, and the base payload is returned instead.
        return if (diffList.isEmpty()) super.getChangePayload(newItem)
        else diffList
    }

    private fun renderTitle(viewBinding: ItemSelectedTrainingBinding) {
        viewBinding.title.text = trainingTitle
    }
}

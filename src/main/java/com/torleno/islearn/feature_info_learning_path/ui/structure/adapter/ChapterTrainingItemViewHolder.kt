/*
 * Binds a training row's expandable description and keeps its expand callback tied to the item
 * currently bound. updateDescription swaps the callback inside the holder's single listener,
 * restores the expanded state without animation, and shows the clickable area only when the text
 * can expand or collapse. It then registers the listener, and unbind removes both the expand
 * listener and the can-expand listener again.
 */
package com.torleno.islearn.feature_info_learning_path.ui.structure.adapter

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.ui.view.SimpleExpandTextView
import com.torleno.islearn.feature_info_learning_path.databinding.ItemLearningPathChapterTrainingItemBinding
import com.xwray.groupie.GroupieViewHolder

/**
 * A training's row in a learning path; its description expands in place.
 */
class ChapterTrainingItemViewHolder(
    val binding: ItemLearningPathChapterTrainingItemBinding,
) : GroupieViewHolder(binding.root) {

    /**
     * One listener per holder; each bind only swaps its callback.
     */
    private val mOnDescriptionExpandListener = DescriptionExpandListener()

    /**
     * A null or blank text hides the description, and a null text is shown as an empty string
     * rather than passed on.
     */
    fun updateDescription(text: String?, isExpanded: Boolean, onExpand: (Boolean) -> Unit) = with(binding) {
        mOnDescriptionExpandListener.listener = onExpand
        expandableDescription.text = text.orEmpty()
        expandableDescription.setExpandedInstantly(isExpanded)
        expandableDescription.isVisible = !text.isNullOrBlank()
        expandableDescription.addOnExpandListener(mOnDescriptionExpandListener)
        // The clickable area is hidden when the text can neither expand nor collapse, for example
        // when it fits fully.
        expandableDescription.setOnCanExpandListener(object : SimpleExpandTextView.IOnCanExpandListener {
            override fun update(canExpand: Boolean, canCollapse: Boolean) {
                expandableDescriptionClickableArea.isVisible = canExpand || canCollapse
            }
        })
        expandableDescriptionClickableArea.setOnClickListener { expandableDescription.toggle() }
    }

    /**
     * A recycled row must not report to its previous item or stack expand listeners.
     */
    override fun unbind() {
        super.unbind()
        binding.launchClickArea.setOnClickListener(null)
        binding.expandableDescription.removeOnCanExpandListener()
        binding.expandableDescription.removeOnExpandListener(mOnDescriptionExpandListener)
    }

    /**
     * Both callbacks send !view.isExpanded, as read when the change starts, to whatever callback
     * the latest updateDescription stored.
     */
    private class DescriptionExpandListener : SimpleExpandTextView.IOnExpandListener {
        var listener: (Boolean) -> Unit = {}

        override fun onExpandStart(view: SimpleExpandTextView) = listener(!view.isExpanded)

        override fun onCollapseStart(view: SimpleExpandTextView) = listener(!view.isExpanded)
    }
}

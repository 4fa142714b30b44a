/*
 * Groupie view holder for the expandable description of a training row. updateDescription sets the
 * text, the expanded state and the visibility, and wires the listeners on the SimpleExpandTextView
 * and on the separate clickable area that toggles it. One lazily created expand listener is kept
 * for the life of the holder, and its callback is replaced on each bind. unbind removes the
 * listeners that updateDescription added, so each bind needs a matching unbind.
 */
package com.torleno.islearn.contentinfo.ui.learningPath.trainingItem

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.extensions.withView
import com.torleno.islearn.coreui.ui.view.SimpleExpandTextView
import com.torleno.islearn.coreutils.uiLazy
import com.xwray.groupie.GroupieViewHolder

class ChapterTrainingItemViewHolder(view: View) : GroupieViewHolder(view) {
    /**
     * This one instance is added on every bind and removed in unbind, so the same object must be
     * used for both calls.
     */
    private val mOnDescriptionExpandListener by uiLazy { DescriptionExpandListener() }

    fun updateDescription(text: String, isExpanded: Boolean, onExpand: (Boolean) -> Unit) = withView {
        // The callback is swapped before the listener is added, so expand events go to the item
        // that is bound now.
        mOnDescriptionExpandListener.listener = onExpand
        findViewById<SimpleExpandTextView>(R.id.expandableDescription).setText(text)
        // Applies the caller's saved expanded state, so a recycled view does not keep the previous
        // item's state.
        findViewById<SimpleExpandTextView>(R.id.expandableDescription).setExpandedInstantly(isExpanded)
        // Blank or whitespace-only text hides the description entirely.
        findViewById<SimpleExpandTextView>(R.id.expandableDescription).visibleIfOrGone(text.isNotBlank())
        findViewById<SimpleExpandTextView>(R.id.expandableDescription).addOnExpandListener(mOnDescriptionExpandListener)
        findViewById<SimpleExpandTextView>(R.id.expandableDescription).setOnCanExpandListener(object : SimpleExpandTextView.IOnCanExpandListener {
            // The clickable area and the button label are active only when there is something to
            // toggle. When neither expanding nor collapsing is possible, the label is emptied and
            // hidden.
            override fun update(canExpand: Boolean, canCollapse: Boolean) {
                findViewById<FrameLayout>(R.id.expandableDescriptionClickableArea).isClickable = canExpand || canCollapse
                findViewById<TextView>(R.id.expandableDescriptionButtonTitle).text = when {
                    canExpand -> resources.getString(R.string.expand_button_can_expand)
                    canCollapse -> resources.getString(R.string.expand_button_can_collapse)
                    else -> ""
                }
                findViewById<TextView>(R.id.expandableDescriptionButtonTitle).visibleIfOrGone(canExpand || canCollapse)
            }
        })
        // A click on the area toggles the view, which in turn fires the expand listener's start
        // callbacks.
        findViewById<FrameLayout>(R.id.expandableDescriptionClickableArea).setOnClickListener {
            findViewById<SimpleExpandTextView>(R.id.expandableDescription).toggle()
        }
    }

    override fun unbind() {
        super.unbind()
        // Clears the listeners so a recycled holder stops reporting to the item it showed before.
        itemView.findViewById<SimpleExpandTextView>(R.id.expandableDescription).removeOnCanExpandListener()
        itemView.findViewById<SimpleExpandTextView>(R.id.expandableDescription).removeOnExpandListener(mOnDescriptionExpandListener)
    }

    /**
     * Both callbacks pass the inverse of isExpanded, as read when an expand or collapse starts.
     */
    private class DescriptionExpandListener : SimpleExpandTextView.IOnExpandListener {
        /**
         * The default does nothing, so events that arrive before the first bind are ignored.
         */
        var listener: (Boolean) -> Unit = {}

        override fun onExpandStart(view: SimpleExpandTextView) {
            listener(view.isExpanded.not())
        }

        override fun onCollapseStart(view: SimpleExpandTextView) {
            listener(view.isExpanded.not())
        }
    }
}

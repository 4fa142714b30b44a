/*
 * A Groupie list item that draws one learning-track stage as an expandable header row, with a
 * title, a status icon, an expand arrow and connecting lines. Its lateinit group must be assigned
 * from outside before the first bind, or reading it throws. On each bind it copies that group's
 * expanded state into isExpanded and draws the arrow and divider from it. A tap on the expand area
 * only calls onExpanded, so the caller must toggle the group and trigger a rebind.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack.structure

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.learningTrack.StageStatusViewState
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class StructureStage(stageId: Long,
                     private val title: String,
                     private val status: StageStatusViewState,
                     private val isFirstStage: Boolean,
                     val onExpanded: () -> Unit) :
    Item<StructureStage.ViewHolder>(stageId), IStructureTopLevelItem {

    override fun getLayout() = R.layout.item_learning_track_stage
    override var isExpanded: Boolean = false

    var stageId: Long = stageId
    override lateinit var group: ExpandableGroup

    override fun createViewHolder(itemView: View) = ViewHolder(itemView)

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // This is refreshed on every bind, so isExpanded matches the group only as of the most
        // recent bind.
        isExpanded = group.isExpanded
        bindExpandIcon(viewHolder, isExpanded)
        bindStatus(viewHolder, status)
        // The first stage hides the upper dotted segment, so the connecting line does not reach
        // above the top stage.
        bindDottedLine(viewHolder, !isFirstStage)
        viewHolder.itemView.findViewById<TextView>(R.id.title).text = title
        viewHolder.itemView.findViewById<FrameLayout>(R.id.expandClickableArea).setOnClickListener {
            onExpanded.invoke()
        }
    }

    private fun bindStatus(viewHolder: ViewHolder, status: StageStatusViewState) {
        val icon = viewHolder.itemView.findViewById<ImageView>(R.id.statusIcon)
        val resId = when (status) {
            StageStatusViewState.COMPLETED -> R.drawable.ic_stage_status_completed
            StageStatusViewState.OPENED -> R.drawable.ic_stage_status_opened
            StageStatusViewState.LOCKED -> R.drawable.ic_stage_status_locked
            // INCOMPLETE reuses the OPENED drawable, so these two states look the same in the
            // list.
            StageStatusViewState.INCOMPLETE -> R.drawable.ic_stage_status_opened
        }
        icon.setImageResource(resId)
    }

    private fun bindExpandIcon(viewHolder: ViewHolder, isExpanded: Boolean) {
        val iconExpandState = viewHolder.itemView.findViewById<ImageView>(R.id.iconExpandState)
        iconExpandState.setImageResource(if (isExpanded) R.drawable.ic_section_opened else R.drawable.ic_section_closed)
        // The divider shows only while collapsed, for example, an expanded stage hides it above
        // its child rows.
        viewHolder.itemView.findViewById<View>(R.id.bottomDivider).visibility =
            if (!isExpanded) View.VISIBLE else View.GONE
    }

    private fun bindDottedLine(viewHolder: ViewHolder, isVisibleTopPart: Boolean) {
        viewHolder.itemView.findViewById<View>(R.id.topDottedLinePart).visibility =
            if (isVisibleTopPart) View.VISIBLE else View.GONE
    }

    class ViewHolder(view: View) : GroupieViewHolder(view)

}

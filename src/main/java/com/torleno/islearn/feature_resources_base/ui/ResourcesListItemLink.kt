/*
 * Renders one link resource as a row in a Groupie list. It shows the link icon, the title and a
 * creation date formatted ahead of time, and hides the size and download parts. Taps on the
 * clickable area go to the listener with the item's id.
 */
package com.torleno.islearn.feature_resources_base.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.torleno.islearn.feature_resources_base.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The Groupie item id is id.hashCode(), so two different ids with equal hashes are treated as the
 * same item.
 */
class ResourcesListItemLink(
    val id: String,
    val title: String,
    val creationDateInMillis: Long,
    val dateFormatter: IResourcesFormatter,
    val listener: IResourcesListItemListener,
) : Item<GroupieViewHolder>(id.hashCode()) {

    /**
     * Formatted once when the item is built, so each bind reuses the string instead of calling the
     * formatter again.
     */
    private var mDateString: String = dateFormatter.formatCreationDate(creationDateInMillis)

    override fun getLayout(): Int = R.layout.item_resource

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<ImageView>(R.id.resourceTypeIcon).setImageResource(R.drawable.ic_resource_type_link)
        viewHolder.itemView.findViewById<TextView>(R.id.title).text = title

        // Every toggled view is set explicitly because a recycled row may keep the visibility left
        // by an earlier bind.
        viewHolder.itemView.findViewById<FrameLayout>(R.id.itemClickableArea).visibility = View.VISIBLE
        viewHolder.itemView.findViewById<FrameLayout>(R.id.itemClickableAreaBlocker).visibility = View.GONE
        viewHolder.itemView.findViewById<FrameLayout>(R.id.itemClickableArea).setOnClickListener { listener.openResource(id) }

        viewHolder.itemView.findViewById<TextView>(R.id.dateSubtitle).text = mDateString
        viewHolder.itemView.findViewById<View>(R.id.subtitleDivider).visibility = View.GONE
        viewHolder.itemView.findViewById<TextView>(R.id.sizeSubtitle).visibility = View.GONE
        viewHolder.itemView.findViewById<FrameLayout>(R.id.downloadClickableArea).visibility = View.GONE
        viewHolder.itemView.findViewById<FrameLayout>(R.id.downloadIconGroup).visibility = View.GONE
    }

    /**
     * When the new item is any link item, this returns a non-null payload, so the change is
     * delivered as a payload update to the existing row.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem is ResourcesListItemLink) {
            return Any()
        }
        return super.getChangePayload(newItem)
    }
}

/*
 * A list row for a directory in a Groupie list. The constructor formats the creation date once.
 * `bind` fills the `item_resource` layout: the directory icon, the title and the date are shown,
 * the size and download controls are hidden, and a click on the row calls
 * `listener.openDirectory`. The row's item id is the hash of the directory's resource id.
 */
package com.torleno.islearn.feature_resources_base.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.torleno.islearn.feature_resources_base.R
import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ResourcesListItemDirectory(
    val directoryId: DirectoryPath,
    val title: String,
    val creationDateInMillis: Long,
    val dateFormatter: IResourcesFormatter,
    val listener: IResourcesListItemListener
) : Item<GroupieViewHolder>(
    directoryId.asId()
) {

    companion object {
        // Stable item id derived from the directory's resource id; the root maps to an empty id.
        private fun DirectoryPath.asId(): Long {
            val resourceId = when (this) {
                DirectoryPath.Root -> ResourceId("")
                is DirectoryPath.WithId -> this.id
            }
            // The Int hash is widened to Long, so equal ResourceIds give the same item id whatever
            // the title or date.
            return resourceId.hashCode().toLong()
        }
    }

    private var mDateString = ""

    init {
        // Formatted once here, so rebinding shows the stored string and never calls the formatter
        // again.
        mDateString = dateFormatter.formatCreationDate(creationDateInMillis)
    }

    override fun getLayout(): Int {
        return R.layout.item_resource
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<ImageView>(R.id.resourceTypeIcon).setImageResource(
            R.drawable.ic_resource_type_directory
        )
        viewHolder.itemView.findViewById<TextView>(R.id.title).text = title

        // Views in this layout may be reused from an earlier bind, so each visibility is set every
        // time rather than assumed.
        viewHolder.itemView.findViewById<FrameLayout>(R.id.itemClickableArea).visibility = View.VISIBLE
        viewHolder.itemView.findViewById<FrameLayout>(R.id.itemClickableAreaBlocker).visibility = View.GONE
        // Rebinding replaces the listener, so a click always opens the directory of the item bound
        // last.
        viewHolder.itemView.findViewById<FrameLayout>(R.id.itemClickableArea).setOnClickListener {
            listener.openDirectory(directoryId)
        }
        viewHolder.itemView.findViewById<TextView>(R.id.dateSubtitle).text = mDateString
        viewHolder.itemView.findViewById<View>(R.id.subtitleDivider).visibility = View.GONE
        viewHolder.itemView.findViewById<TextView>(R.id.sizeSubtitle).visibility = View.GONE

        viewHolder.itemView.findViewById<FrameLayout>(R.id.downloadClickableArea).visibility = View.GONE
        viewHolder.itemView.findViewById<FrameLayout>(R.id.downloadIconGroup).visibility = View.GONE
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem is ResourcesListItemDirectory) {
            // A non-null payload for a directory-to-directory change lets the row be rebound in
            // place rather than animated as a replacement.
            Any()
        } else {
            super.getChangePayload(newItem)
        }
    }
}

/*
 * Folder row for the resources list, a Groupie item that shares the item_resource layout and
 * ResourceViewHolder with file rows. The creation date is formatted once at construction and
 * reused on every bind. A recycled holder may last have shown a file, so bind resets every shared
 * view: the size and download views are hidden, the click blocker is hidden, and a tap calls
 * openDirectory with this path.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.ui

import android.view.View
import androidx.core.view.isVisible

import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.feature_knowledge_base_legacy.R
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath
import com.xwray.groupie.Item

class ItemDirectory(
    val path: DirectoryPath,
    val title: String,
    val creationDateInMillis: Long,
    val dateFormatter: DateFormatter,
    val listener: IResourcesListItemListener,
) : Item<ResourceViewHolder>(path.asId()) {

    private var mDateString: String = ""

    init {
        mDateString = dateFormatter.formatCreationDate(creationDateInMillis)
    }

    override fun getLayout(): Int {
        return R.layout.item_resource
    }

    override fun createViewHolder(itemView: View): ResourceViewHolder {
        return ResourceViewHolder.create(itemView)
    }

    override fun bind(viewHolder: ResourceViewHolder, position: Int) {
        val holder = viewHolder.binding

        holder.resourceTypeIcon.setImageResource(
            UiKitR.drawable.ic_resource_type_directory
        )

        holder.title.text = title

        holder.itemClickableArea.isVisible = true
        // Hides the blocker that a not-yet-openable file row may have left visible on this
        // recycled holder.
        holder.itemClickableAreaBlocker.isVisible = false
        holder.itemClickableArea.setOnClickListener {
            listener.openDirectory(path)
        }

        holder.dateSubtitle.text = mDateString

        holder.subtitleDivider.isVisible = false
        holder.sizeSubtitle.isVisible = false

        holder.downloadClickableArea.isVisible = false
        holder.downloadIconGroup.isVisible = false
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        // A non-null payload for another folder row makes RecyclerView rebind the existing holder
        // instead of animating a swap.
        return if (newItem !is ItemDirectory) {
            super.getChangePayload(newItem)
        } else {
            Any()
        }
    }

    companion object {
        /**
         * The item ID is the ResourceId's hashCode widened to Long, and Root hashes
         * ResourceId("").
         */
        private fun DirectoryPath.asId(): Long =
            when (this) {
                is DirectoryPath.WithId -> id
                DirectoryPath.Root -> ResourceId("")
            }.hashCode().toLong()
    }

}

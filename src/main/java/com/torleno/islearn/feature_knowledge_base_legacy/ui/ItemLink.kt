/*
 * Builds one Groupie list row for a link resource. The date text is formatted once when the item
 * is created. `bind` then fills the shared `item_resource` layout, showing the link icon, title
 * and date and hiding the size, divider and download views. A tap on the clickable area wraps `id`
 * in a `ResourceId` and hands it to the listener's `openResource`.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.ui

import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.feature_knowledge_base_legacy.R
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.databinding.ItemResourceBinding
import com.xwray.groupie.Item

class ItemLink(
    val id: String,
    val title: String,
    val creationDateInMillis: Long,
    val dateFormatter: DateFormatter,
    val listener: IResourcesListItemListener
) : Item<ResourceViewHolder>(id.hashCode().toLong()) {

    private var mDateString: String = ""

    init {
        // The date is formatted here rather than in `bind`, so every rebind reuses this string. A
        // changed creation date needs a new `ItemLink`.
        mDateString = dateFormatter.formatCreationDate(creationDateInMillis)
    }

    override fun getLayout(): Int {
        return R.layout.item_resource
    }

    override fun createViewHolder(itemView: View): ResourceViewHolder {
        return ResourceViewHolder.create(itemView)
    }

    override fun bind(viewHolder: ResourceViewHolder, position: Int) {
        val binding = viewHolder.binding
        binding.resourceTypeIcon.setImageResource(com.torleno.islearn.core_ui_kit.R.drawable.ic_file_type_link)
        binding.title.text = title
        // Each view's visibility is set explicitly on every bind, because a recycled view holder
        // may still carry state from an earlier row.
        binding.itemClickableArea.isVisible = true
        binding.itemClickableAreaBlocker.isVisible = false
        binding.itemClickableArea.setOnClickListener {
            listener.openResource(ResourceId(id))
        }
        binding.dateSubtitle.text = mDateString
        binding.subtitleDivider.isVisible = false
        binding.sizeSubtitle.isVisible = false
        binding.downloadClickableArea.isVisible = false
        binding.downloadIconGroup.isVisible = false
    }

    /**
     * For another `ItemLink`, a non-null payload makes Groupie rebind the existing row in place;
     * other item types get the default behaviour.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem is ItemLink) {
            Any()
        } else super.getChangePayload(newItem)
    }
}

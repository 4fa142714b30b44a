/*
 * Shows attachments in a RecyclerView list, each row with a name and a type icon, and reports row
 * clicks through the constructor callback. ListAdapter computes list changes with
 * AttachmentDiffUtilCallback. A full bind sets every view, while a bind with payloads updates only
 * the views named by the payload entries.
 */
package com.torleno.islearn.feature_messaging_legacy.ui.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_messaging_legacy.R
import com.torleno.islearn.feature_messaging_legacy.domain.Attachment
import com.torleno.islearn.feature_media_picker_api.ui.iconRes

class AttachmentAdapter(
    private val onAttachmentClicked: (Attachment) -> Unit
) : ListAdapter<Attachment, AttachmentAdapter.AttachmentViewHolder>(AttachmentDiffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_attachment, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = getItem(position)
        holder.bind(attachment)
    }

    /**
     * With no payloads the base three-argument method is called, and it falls back to the full
     * onBindViewHolder. Otherwise only update runs, and the click listener from the last full bind
     * stays in place.
     */
    override fun onBindViewHolder(
        holder: AttachmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)

        } else {
            val attachment = getItem(position)
            holder.update(payloads, attachment)
        }
    }

    inner class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        
        /**
         * Views are looked up by id on each bind, and the click listener is replaced each time so
         * it captures the attachment now shown.
         */
        fun bind(attachment: Attachment) {
            itemView.findViewById<TextView>(R.id.attachmentText).text = attachment.name
            itemView.findViewById<ImageView>(R.id.attachmentIcon).setImageResource(attachment.type.iconRes())
            itemView.findViewById<LinearLayout>(R.id.attachmentParent)
                .setOnClickListener { onAttachmentClicked.invoke(attachment) }
        }

        /**
         * Every payload that is a list of AttachmentDiff values is read, in order. Other payloads
         * and other entries are ignored.
         */
        fun update(payloads: MutableList<Any>, attachment: Attachment) {
            // Nested lists are flattened so that several payloads merged for one row are all
            // applied. For example, payloads [[NAME], [ICON]] set both the text and the icon.
            payloads.filterIsInstance<List<*>>().flatten().forEach { diff ->
                when(diff) {
                    AttachmentDiff.NAME -> {
                        itemView.findViewById<TextView>(R.id.attachmentText).text = attachment.name
                    }
                    AttachmentDiff.ICON -> {
                        itemView.findViewById<ImageView>(R.id.attachmentIcon).setImageResource(attachment.type.iconRes())
                    }
                }
            }
        }
    }
}

/*
 * Lists a homework attempt's attachments in a RecyclerView, one row per attachment with its title,
 * file-type icon and an optional delete button. The host supplies the list through
 * updateAttachments and registers callbacks with onOpen and onDelete. Tapping a row or its delete
 * button passes that attachment's id to the matching callback. Until a callback is registered, its
 * taps do nothing.
 */
package com.torleno.islearn.contentinfo.ui.adapters.homework

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.homework.AttachmentViewHolder
import com.torleno.islearn.contentinfo.ui.tools.FilesUIHelper
import com.torleno.islearn.corecontent.domain.model.content.Attachment

class AttemptEditorAttachmentsAdapter(private val context: Context) :
    RecyclerView.Adapter<AttachmentViewHolder>() {

    private var attachments: List<Attachment> = emptyList()

    /**
     * No-op defaults let rows be bound and tapped before onOpen or onDelete is called.
     */
    private var openListener: (fileId: Long) -> Unit = {}

    private var deleteListener: (fileId: Long) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_edit_attempt_attach, parent, false)
        return AttachmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        try {
            // Reads holder.adapterPosition rather than the position argument. Any exception while
            // binding, such as an index out of range, is printed and swallowed, leaving the row as
            // it was.
            val item = attachments[holder.adapterPosition]
            // Captures the id at bind time, so each rebind after updateAttachments swaps in the
            // new item's id.
            holder.itemView.setOnClickListener { openListener(item.id) }
            holder.tvAttachTitle.text = item.title
            holder.imgDoc.setImageResource(FilesUIHelper.getAttachmentIconImageResource(item))
            showState(holder, item)
            setupButtons(holder, item.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    fun updateAttachments(attachments: List<Attachment>) {
        this.attachments = attachments
        // Replaces the whole list and redraws every row, with no per-item change tracking.
        notifyDataSetChanged()
    }

    fun onOpen(listener: (fileId: Long) -> Unit) {
        this.openListener = listener
    }

    fun onDelete(listener: (fileId: Long) -> Unit) {
        this.deleteListener = listener
    }

    private fun showState(holder: AttachmentViewHolder, item: Attachment) {
        holder.imgDoc.setImageResource(FilesUIHelper.getAttachmentIconImageResource(item))
        // Sets the paragraph colour on every bind, so a recycled row never keeps an earlier
        // colour.
        holder.tvAttachTitle.setTextColor(ContextCompat.getColor(context, R.color.Page_Paragraph))
    }

    private fun setupButtons(holder: AttachmentViewHolder, id: Long) {
        // The delete view is nullable, so a layout without it gets no delete action.
        holder.imgDelAttach?.setOnClickListener { deleteListener(id) }
    }
}

/*
 * Shows a list of homework attempt attachments using one of two row layouts, chosen by which
 * factory creates the adapter. The caller pushes a new list through updateAttachments and
 * registers open and download callbacks, which receive the attachment id. Each bind sets the title
 * and type icon, then maps the item's loading state to either a progress ring or a download icon.
 * It then wires the row click to the open callback and the download area to the download callback.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.tools.FilesUIHelper
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.consts.SHOW_PROGRESS_STATE
import com.torleno.islearn.coreui.extensions.visibleIfOrGone

/**
 * The constructor is private, so the layout can only be one of the two chosen in the companion
 * factories.
 */
class AttemptAttachmentsAdapter private constructor(@LayoutRes private val mViewRes: Int) :
    RecyclerView.Adapter<AttachmentViewHolder>() {

    companion object {

        fun newUsersAdapter(): AttemptAttachmentsAdapter {
            return AttemptAttachmentsAdapter(R.layout.item_user_attempt_attach)
        }

        fun newTeachersAdapter(): AttemptAttachmentsAdapter {
            return AttemptAttachmentsAdapter(R.layout.item_teacher_attempt_attach)
        }
    }

    private var mAttachments: List<Attachment> = emptyList()

    /**
     * Both listeners start as no-ops, so clicks before onDownload or onOpen is called do nothing
     * instead of failing.
     */
    private var mOnDownload: (id: Long) -> Unit = { }
    private var mOnOpen: (id: Long) -> Unit = { }

    override fun getItemCount(): Int {
        return mAttachments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(mViewRes, parent, false)
        return AttachmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        try {
            // The item is read at holder.adapterPosition rather than the position argument. Any
            // exception while binding is printed, and the row keeps whatever was set before the
            // failure.
            val item = mAttachments[holder.adapterPosition]
            holder.itemView.setOnClickListener { mOnOpen(item.id) }
            holder.tvAttachTitle.text = item.title
            holder.imgDoc.setImageResource(FilesUIHelper.getAttachmentIconImageResource(item))
            showState(holder, item)
            setupButtons(holder, item.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAttachments(attachments: List<Attachment>) {
        mAttachments = attachments
        // The whole list is replaced and every visible row is rebound, since no per-item change is
        // reported.
        notifyDataSetChanged()
    }

    fun onDownload(listener: (id: Long) -> Unit) {
        mOnDownload = listener
    }

    fun onOpen(listener: (id: Long) -> Unit) {
        mOnOpen = listener
    }

    private fun setupButtons(holder: AttachmentViewHolder, id: Long) {
        try {
            // The safe call means the download callback is only wired in a layout that contains
            // the clickable area.
            holder.downloadClickableArea?.setOnClickListener {
                mOnDownload(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showState(
        holder: AttachmentViewHolder,
        item: Attachment
    ) {
        // Progress states only update the ring's value; the other branches only set the icon. For
        // example, DOWNLOADED shows the completed icon, while IDLE and any other state show the
        // not-started icon.
        when (val loadingState = item.loadingState) {
            in SHOW_PROGRESS_STATE -> {
                holder.progressDownload?.setProgress(item.loadingProgress)
            }
            LoadingState.DOWNLOADED -> {
                holder.imgDownload?.setImageResource(R.drawable.ic_attach_downloading_completed)
            }
            LoadingState.IDLE -> {
                holder.imgDownload?.setImageResource(R.drawable.ic_attach_downloading_not_started)
            }
            else -> {
                holder.imgDownload?.setImageResource(R.drawable.ic_attach_downloading_not_started)
            }
        }
        // Exactly one of the ring or the icon stays visible. A state in SHOW_PROGRESS_STATE shows
        // the ring and hides the icon, and every other state does the reverse.
        val isProgressLoadingState = item.loadingState in SHOW_PROGRESS_STATE
        holder.progressDownload?.visibleIfOrGone(isProgressLoadingState)
        holder.imgDownload?.visibleIfOrGone(!isProgressLoadingState)
    }
}

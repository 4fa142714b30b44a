/*
 * File row for the resources list, a Groupie item on the shared item_resource layout. The date and
 * size strings are formatted once at construction. bind sets the icon, title and subtitles, then
 * wires the row tap and the download control from downloadState. bindOpenClickableArea must run
 * before bindDownloadState, because the NotStarted branch replaces the row tap with one that
 * starts a download with the flag true, where the download button passes false. While the file
 * cannot be opened, a visible blocker swallows row taps.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.ui

import android.view.View
import androidx.core.view.isVisible

import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.coreutils.files.FileSizeFormatter
import com.torleno.islearn.feature_knowledge_base_legacy.R
import com.torleno.islearn.feature_knowledge_base_legacy.domain.DownloadState
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceFileType
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.xwray.groupie.Item

class ItemFile(
    val resourceId: ResourceId,
    val title: String,
    val type: ResourceFileType,
    val creationDateInMillis: Long,
    val size: Long,
    val downloadState: DownloadState,
    dateFormatter: DateFormatter,
    fileSizeFormatter: FileSizeFormatter,
    val listener: IResourcesListItemListener,
) : Item<ResourceViewHolder>(resourceId.value.hashCode().toLong()) {

    private var mDateString: String = ""
    private var mSizeString: String = ""

    init {
        mDateString = dateFormatter.formatCreationDate(creationDateInMillis)
        mSizeString = fileSizeFormatter.formatSize(size)
    }

    override fun getLayout(): Int {
        return R.layout.item_resource
    }

    override fun createViewHolder(itemView: View): ResourceViewHolder {
        return ResourceViewHolder.create(itemView)
    }

    override fun bind(viewHolder: ResourceViewHolder, position: Int) {
        val holder = viewHolder.binding

        holder.resourceTypeIcon.setImageResource(iconRes(type))

        holder.title.text = title

        holder.dateSubtitle.text = mDateString

        // Both subtitles are shown again because a folder row bound earlier to this holder hides
        // them.
        holder.subtitleDivider.isVisible = true
        holder.sizeSubtitle.isVisible = true
        holder.sizeSubtitle.text = mSizeString

        bindOpenClickableArea(viewHolder)
        bindDownloadState(viewHolder)
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem !is ItemFile) {
            super.getChangePayload(newItem)
        } else {
            Any()
        }
    }

    private fun bindOpenClickableArea(viewHolder: ResourceViewHolder) {
        // canOpen() decides whether a row tap opens the resource or is swallowed by the blocker.
        if (downloadState.canOpen()) {
            onOpenClick(
                viewHolder = viewHolder,
                onClick = {
                    listener.openResource(resourceId)
                }
            )
        } else {
            onOpenClick(
                viewHolder = viewHolder,
                onClick = null
            )
        }
    }

    private fun bindDownloadState(viewHolder: ResourceViewHolder) {
        val holder = viewHolder.binding
        // Both controls are made visible first, so only NotDownloadable needs to hide them.
        holder.downloadIconGroup.isVisible = true
        holder.downloadClickableArea.isVisible = true

        if (downloadState == DownloadState.NotDownloadable) {
            holder.downloadIconGroup.isVisible = false
            holder.downloadClickableArea.isVisible = false
        } else if (downloadState == DownloadState.NotStarted) {
            // NotStarted shows the grey icon without progress. The button starts a download with
            // false, and the row tap, which overrides the earlier open binding, starts one with
            // true.
            holder.progressDownload.isVisible = false
            holder.downloadIcon.isVisible = true
            holder.downloadIcon.setImageResource(
                UiKitR.drawable.ic_not_downloaded_grey
            )
            holder.downloadClickableArea.setOnClickListener {
                listener.startDownload(resourceId, false)
            }
            onOpenClick(
                viewHolder = viewHolder,
                onClick = {
                    listener.startDownload(resourceId, true)
                }
            )
        } else if (downloadState == DownloadState.Completed) {
            holder.progressDownload.isVisible = false
            holder.downloadIcon.isVisible = true
            holder.downloadIcon.setImageResource(
                UiKitR.drawable.ic_completed_downloading_2
            )
            // In the Completed state, tapping the icon passes the resourceId and the state's
            // fileId to listener.delete.
            holder.downloadClickableArea.setOnClickListener {
                listener.delete(resourceId, downloadState.fileId)
            }
        } else if (downloadState == DownloadState.Await) {
            // Await shows the bar at 0 and clears the button listener, so taps on it do nothing
            // while waiting.
            holder.progressDownload.isVisible = true
            holder.progressDownload.progress = 0
            holder.downloadIcon.isVisible = false

            holder.downloadClickableArea.setOnClickListener(null)
        } else if (downloadState is DownloadState.InProgress) {
            holder.progressDownload.isVisible = true
            // The bar animates to the current progress, and tapping the button calls stopDownload
            // with the state's fileId.
            holder.progressDownload.setProgressAnimated(downloadState.progress)
            holder.downloadIcon.isVisible = false
            holder.downloadClickableArea.setOnClickListener {
                listener.stopDownload(resourceId, downloadState.fileId)
            }
        } else {
            // Reached only for a DownloadState not matched by the branches above.
            throw NoWhenBranchMatchedException()
        }
    }

    private fun onOpenClick(viewHolder: ResourceViewHolder, onClick: (() -> Unit)?) {
        val holder = viewHolder.binding
        if (onClick == null) {
            holder.itemClickableArea.setOnClickListener(null)
            // The blocker gets an empty click listener so it consumes taps that would otherwise
            // reach the row.
            holder.itemClickableAreaBlocker.isVisible = true
            holder.itemClickableAreaBlocker.setOnClickListener { }
        } else {
            holder.itemClickableArea.setOnClickListener {
                onClick.invoke()
            }

            // Hidden again so that a holder reused from a blocked row accepts taps.
            holder.itemClickableAreaBlocker.isVisible = false
            holder.itemClickableAreaBlocker.setOnClickListener(null)
        }
    }

}

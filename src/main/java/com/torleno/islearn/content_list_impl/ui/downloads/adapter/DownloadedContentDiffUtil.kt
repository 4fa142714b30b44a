/*
 * Item callback for the downloads list: rows match by content id, contents are compared with ==,
 * and the payload names the parts that differ.
 */
package com.torleno.islearn.content_list_impl.ui.downloads.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadedContent

/**
 * Rows are the same item by content id; a change gives the parts of the row to rebind.
 */
internal class DownloadedContentDiffUtil : DiffUtil.ItemCallback<DownloadedContent>() {
    override fun areItemsTheSame(oldItem: DownloadedContent, newItem: DownloadedContent) = oldItem.contentId == newItem.contentId

    override fun areContentsTheSame(oldItem: DownloadedContent, newItem: DownloadedContent) = oldItem == newItem

    /**
     * Parts come in this fixed order, each at most once. For example, a status change plus a title
     * change gives [STATUS, TITLE]. Deletion counts as a status change. A difference only in
     * fields not checked here gives an empty list.
     */
    override fun getChangePayload(oldItem: DownloadedContent, newItem: DownloadedContent): List<DownloadedContentDiff> = listOfNotNull(
        DownloadedContentDiff.THUMBNAIL.takeIf { oldItem.thumbnailUrl != newItem.thumbnailUrl || oldItem.defaultThumbnail != newItem.defaultThumbnail },
        DownloadedContentDiff.STATUS.takeIf { oldItem.contentLoadingStatus != newItem.contentLoadingStatus || oldItem.isDeleted != newItem.isDeleted },
        DownloadedContentDiff.TITLE.takeIf { oldItem.title != newItem.title },
        DownloadedContentDiff.COMPLETION_ICON.takeIf { oldItem.isCompleted != newItem.isCompleted },
        DownloadedContentDiff.SELECTION.takeIf { oldItem.selection != newItem.selection },
        DownloadedContentDiff.IS_LAUNCH_BUTTON_VISIBLE.takeIf { oldItem.isLaunchButtonVisible != newItem.isLaunchButtonVisible },
    )
}

/*
 * Diff callback for attachment rows: DiffUtil matches old and new rows with areItemsTheSame,
 * compares matched rows with areContentsTheSame, and only for rows whose contents differ asks
 * getChangePayload for the flag list that the item view holder reads.
 */
package com.torleno.islearn.feature_assignment_impl.ui.adapter.item

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentItem

/**
 * Same attachment by id; a changed one is redrawn only in the parts that changed (ItemDiff).
 */
internal object AttachmentItemDiffUtil : DiffUtil.ItemCallback<AttachmentItem.List>() {
    override fun areItemsTheSame(oldItem: AttachmentItem.List, newItem: AttachmentItem.List) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AttachmentItem.List, newItem: AttachmentItem.List) = oldItem == newItem

    /**
     * The payload is a list of ItemDiff flags, for example [TITLE, LOADING_PROGRESS] when both the
     * title and the progress moved; it is empty if the rows differ only in fields not checked
     * here.
     */
    override fun getChangePayload(oldItem: AttachmentItem.List, newItem: AttachmentItem.List): Any = listOfNotNull(
        ItemDiff.TITLE.takeIf { oldItem.title != newItem.title },
        ItemDiff.IMAGE.takeIf { oldItem.fileImage != newItem.fileImage },
        ItemDiff.TYPE.takeIf { oldItem.type != newItem.type || oldItem.isManualDownloadEnabled != newItem.isManualDownloadEnabled },
        ItemDiff.LOADING_PROGRESS.takeIf {
            // State and progress share one flag, so a progress tick from 40 to 60 redraws the same
            // part as a state change.
            oldItem.loadingState != newItem.loadingState || oldItem.loadingProgress != newItem.loadingProgress
        },
    )
}

/*
 * Diff callback for preview cells: rows are matched by id and compared by equality, and changed
 * rows get a list of PreviewDiff flags that AttachmentPreviewViewHolder.bind with payloads reads.
 */
package com.torleno.islearn.feature_assignment_impl.ui.adapter.preview

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentItem

/**
 * Same preview by id; a changed one is redrawn only in the parts that changed (PreviewDiff).
 */
internal object AttachmentPreviewDiffUtil : DiffUtil.ItemCallback<AttachmentItem.Preview>() {
    override fun areItemsTheSame(oldItem: AttachmentItem.Preview, newItem: AttachmentItem.Preview) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AttachmentItem.Preview, newItem: AttachmentItem.Preview) = oldItem == newItem

    /**
     * IMAGE also fires when canLoad flips, because setImage uses the URL only while canLoad is
     * true; for example, canLoad going from false to true with the same URL yields [IMAGE].
     */
    override fun getChangePayload(oldItem: AttachmentItem.Preview, newItem: AttachmentItem.Preview): Any = listOfNotNull(
        PreviewDiff.TYPE.takeIf { oldItem.type != newItem.type },
        PreviewDiff.TITLE.takeIf { oldItem.title != newItem.title },
        PreviewDiff.IMAGE.takeIf { oldItem.imageUrl != newItem.imageUrl || oldItem.canLoad != newItem.canLoad },
        PreviewDiff.LOADING_STATE.takeIf {
            // Progress changes reuse LOADING_STATE, which the holder redraws through setType.
            oldItem.loadingState != newItem.loadingState || oldItem.loadingProgress != newItem.loadingProgress
        },
    )
}

/*
 * Binds picked image and video attachments into preview tiles for a RecyclerView. Images and
 * videos are drawn by separate loaders that are given the file path. Each tile's remove area calls
 * that item's own onRemove, and video tiles also show a duration label that image tiles hide. All
 * items share a single layout and view type.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.ui.PickedAttachmentViewState

internal class AnswerPickedAttachmentsAdapter(
    private val imagePreviewLoader: IImageLoader,
    private val videoPreviewLoader: IImageLoader,
) : RecyclerView.Adapter<AnswerPickedAttachmentsAdapter.ViewHolder>() {

    var items: List<PickedAttachmentViewState> = listOf()

    override fun getItemCount(): Int = items.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_picked_answer_attachment, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is PickedAttachmentViewState.Image -> {
                imagePreviewLoader.load(item.path, holder.itemView.findViewById(R.id.preview))
                holder.itemView.findViewById<View>(R.id.removeButtonClickableArea).setOnClickListener {
                    item.onRemove()
                }
                // Hidden explicitly because a recycled holder may still show the label from a
                // video it bound earlier.
                holder.itemView.findViewById<TextView>(R.id.videoTime).isVisible = false
            }
            is PickedAttachmentViewState.Video -> {
                videoPreviewLoader.load(item.path, holder.itemView.findViewById(R.id.preview))
                holder.itemView.findViewById<View>(R.id.removeButtonClickableArea).setOnClickListener {
                    item.onRemove()
                }
                holder.itemView.findViewById<TextView>(R.id.videoTime).isVisible = true
                holder.itemView.findViewById<TextView>(R.id.videoTime).text = formatDuration(item.durationInSeconds)
            }
        }.exhaustive
    }

    /**
     * Minutes and seconds are always two digits, and hours appear only when nonzero. For example,
     * 3725 s gives 62 minutes and 1 hour, so "01:02:05". 59 s gives "00:59".
     */
    private fun formatDuration(durationInSeconds: Long): String {
        val minutes = durationInSeconds / 60
        val hours = minutes / 60
        return (if (hours > 0) "${"%02d".format(hours)}:" else "") +
                "${"%02d".format(minutes % 60)}:${"%02d".format(durationInSeconds % 60)}"
    }

    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Binds a RecentlyViewedCourse row into the large card: title and subtitle, a progress bar, a
 * coloured status line, the continue-learning prompt, the default or loaded thumbnail, and the
 * click handler. The default thumbnail and icon are set on every bind, and the loaded image sits
 * over them only when there is a URL. Rows of any other type are left as they are.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.viewHolder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.torleno.islearn.content_list_impl.ui.adapter.ContentItemDiff
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusViewState
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListRecentlyViewedCourseBinding

/**
 * The large card of the course viewed last, at the top of the list: its progress is always shown,
 * and it offers to continue learning.
 */
internal class RecentlyViewedCourseViewHolder(
    private val binding: ItemContentListRecentlyViewedCourseBinding,
    private val glideRequest: RequestManager,
    private val onClick: (UserContentItem) -> Unit,
) : BaseAdapter.ViewHolder<ContentListItem, ContentItemDiff>(binding.root) {

    override fun bind(item: ContentListItem) {
        // Other row types return quietly instead of failing.
        if (item !is ContentListItem.RecentlyViewedCourse) return
        val contentItem = item.uiItem.contentItem
        with(binding) {
            tvTileTitle.text = contentItem.title
            subtitle.isVisible = item.subtitle.isNotBlank()
            subtitle.text = item.subtitle

            // Any progress state other than Progress shows an empty bar out of 100. The value is
            // converted with toInt, so any fraction is dropped.
            val progress = item.passingProgressViewState as? PassingProgressViewState.Progress
            pbProgress.max = progress?.max ?: 100
            pbProgress.progress = progress?.value?.toInt() ?: 0

            // Both status shapes carry a status to show; the restriction part is not shown on this
            // card.
            val status = when (val state = item.statusViewState) {
                is StatusViewState.StatusOnly -> state.status
                is StatusViewState.StatusAndRestriction -> state.status
                else -> null
            }
            tvStatus.isVisible = status != null
            // Text and colour are set only when a status exists. A hidden status line keeps the
            // previous item's text, but it cannot be seen.
            if (status != null) {
                tvStatus.text = status.text
                tvStatus.setTextColorRes(status.color)
            }

            // A learning track that can't be opened here offers no way to continue it.
            val startLearningGone =
                contentItem.type == ContentItemType.LEARNING_TRACK && !item.isLearningTracksEnabled
            tvStartLearning.isGone = startLearningGone
            tvStartLearning.text = item.uiItem.continueLearningStr
            // The icon needs both a non-empty prompt and a shown label. With an empty prompt the
            // label stays visible but blank, while the icon hides.
            imgStartIcon.isVisible = item.uiItem.continueLearningStr.isNotEmpty() && !startLearningGone

            defaultThumbnail.setImageDrawable(item.uiItem.defaultThumbnail.thumbnail)
            defaultThumbnailIcon.setImageDrawable(item.uiItem.defaultThumbnail.icon)
            // A blank URL hides the image view and skips the request, so the default thumbnail and
            // icon set just above are what shows.
            thumbnail.isVisible = contentItem.thumbUrl.isNotBlank()
            if (contentItem.thumbUrl.isNotBlank()) {
                // The URL is forced to https before loading, and the image is cropped to fill the
                // view.
                glideRequest.load(contentItem.thumbUrl.forceHttps()).centerCrop().into(thumbnail)
            }

            // The listener captures this bind's item, so each rebind replaces it.
            root.setOnClickListener { onClick(contentItem) }
        }
    }
}

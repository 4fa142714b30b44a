/*
 * Draws one downloads row and forwards its clicks, long clicks and launch clicks to the callbacks
 * it was built with. The row shows a thumbnail, a title, a status text and icon, a completion
 * mark, a selection checkbox and a launch button. The one-argument bind sets every part. The
 * two-argument bind refreshes only the parts named by DownloadedContentDiff values. Both binds
 * replace the listeners each time, so a reused holder never reports the item it showed before.
 */
package com.torleno.islearn.content_list_impl.ui.downloads.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torleno.islearn.content_list_impl.presentation.downloads.list.ContentLoadingStatus
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadedContent
import com.torleno.islearn.content_list_impl.ui.downloads.ThumbnailRequestListener
import com.torleno.islearn.corecontentui.DefaultThumbnail
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_content_list_impl.databinding.ItemDownloadsBinding
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_content_list_impl.R as FeatureR

/**
 * Keeps no item of its own; the current item lives only in the listeners that bind sets.
 */
internal class DownloadsViewHolder(
    private val binding: ItemDownloadsBinding,
    private val onLongClick: (contentId: Long) -> Unit,
    private val onClick: (content: DownloadedContent) -> Unit,
    private val onLaunchClick: (content: DownloadedContent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DownloadedContent) {
        setClickListeners(item)
        updateStatus(item.contentLoadingStatus, item.isDeleted)
        updateCompletedIcon(item.isCompleted)
        updateTitle(item.title)
        updateSelection(item.selection)
        updateThumbnail(item.thumbnailUrl, item.defaultThumbnail)
        setLaunchButtonVisible(item.isLaunchButtonVisible)
        binding.launchButton.onClick { onLaunchClick(item) }
    }

    /**
     * A null or empty diffs list resets only the listeners. For [STATUS, TITLE], only the status
     * and the title change, and the thumbnail is not reloaded by Glide.
     */
    fun bind(item: DownloadedContent, diffs: List<*>?) {
        setClickListeners(item)
        // Elements that are not DownloadedContentDiff are ignored
        diffs?.forEach { diff ->
            when (diff as? DownloadedContentDiff) {
                DownloadedContentDiff.THUMBNAIL -> updateThumbnail(
                    item.thumbnailUrl,
                    item.defaultThumbnail
                )
                DownloadedContentDiff.STATUS -> updateStatus(
                    item.contentLoadingStatus,
                    item.isDeleted
                )
                DownloadedContentDiff.COMPLETION_ICON -> updateCompletedIcon(item.isCompleted)
                DownloadedContentDiff.TITLE -> updateTitle(item.title)
                DownloadedContentDiff.SELECTION -> updateSelection(item.selection)
                DownloadedContentDiff.IS_LAUNCH_BUTTON_VISIBLE -> setLaunchButtonVisible(item.isLaunchButtonVisible)
                null -> Unit
            }.exhaustive
        }
        binding.launchButton.onClick { onLaunchClick(item) }
    }

    /**
     * The label is set on every call, even though it does not depend on the item. A label such as
     * "LAUNCH" becomes "Launch".
     */
    private fun setLaunchButtonVisible(isVisible: Boolean) {
        with(binding) {
            // Lowercase the label, then capitalize its first letter
            val launch = string(R.string.launch_short).lowercase()
                .replaceFirstChar { char -> char.titlecase() }
            launchButton.text = launch
            launchButton.visibility = if (isVisible.not()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The fallback icon is set directly. Glide then loads the URL into thumbnail, showing
     * defaultThumbnail.thumbnail while it loads and again if the load fails.
     */
    private fun updateThumbnail(thumbnailUrl: String, defaultThumbnail: DefaultThumbnail) {
        with(binding) {
            defaultThumbnailIcon.setImageDrawable(defaultThumbnail.icon)
            Glide.with(itemView.context)
                .load(thumbnailUrl)
                .centerCrop()
                .placeholder(defaultThumbnail.thumbnail)
                .error(defaultThumbnail.thumbnail)
                .listener(ThumbnailRequestListener(this))
                .into(thumbnail)
        }
    }

    private fun updateStatus(status: ContentLoadingStatus, deleted: Boolean) {
        with(binding) {
            // A deleted item overrides its loading status. The unavailable text is shown, and
            // statusView is made INVISIBLE so it keeps its space. The early return skips the
            // status branches below.
            if (deleted) {
                unavailableIcon.visibility = View.VISIBLE
                statusText.text = string(R.string.course_unavailable)
                statusView.visibility = View.INVISIBLE
                return
            } else {
                unavailableIcon.visibility = View.GONE
                statusView.visibility = View.VISIBLE
                statusView.update(status.asDownloadsIconStatus())
            }

            when (status) {
                ContentLoadingStatus.Downloaded -> {
                    statusText.text = string(R.string.course_downloaded)
                    statusText.setTextColorRes(CoreUiR.color.List_Cell_Content)
                }
                is ContentLoadingStatus.Downloading -> {
                    // The "value" placeholder gets the bare percent number, so progressPercent 42
                    // yields "42".
                    statusText.text = itemView.resources.expandTemplate(R.string.course_downloading_with_progress) {
                        replaceTo("value", status.progressPercent.toString())
                        statusText.setTextColorRes(CoreUiR.color.List_Cell_Content)
                    }
                }
                ContentLoadingStatus.Failed -> {
                    statusText.text = string(R.string.error_downloading)
                    statusText.setTextColorRes(CoreUiR.color.Icons_CourseList_Failed)
                }
                is ContentLoadingStatus.PartiallyDownloaded -> {
                    // This takes two steps: getQuantityString picks and formats the plural form
                    // for downloaded, and then expandTemplate fills "total". With downloaded 3 and
                    // total 10, the result is the form for 3 with 10 in place of total.
                    statusText.text = itemView.resources.expandTemplate(
                        itemView.resources.getQuantityString(
                            R.plurals.partially_downloaded,
                            status.downloaded,
                            status.downloaded
                        )
                    ) {
                        replaceTo("total", status.total.toString())
                    }
                    statusText.setTextColorRes(CoreUiR.color.List_Cell_Content)
                }
                ContentLoadingStatus.Queued -> {
                    statusText.text = string(R.string.waiting_downloading)
                    statusText.setTextColorRes(CoreUiR.color.List_Cell_Content)
                }
            }.exhaustive
        }
    }

    private fun updateCompletedIcon(isCompleted: Boolean) {
        binding.completionIcon.visibility = if (isCompleted) View.VISIBLE else View.GONE
    }

    private fun updateTitle(title: String) {
        binding.title.text = title
    }

    /**
     * DISABLE hides the checkbox with INVISIBLE so the row does not shift, and it leaves the image
     * unchanged. The other two values show the checkbox with the matching drawable.
     */
    private fun updateSelection(selection: DownloadedContent.Selection) {
        with(binding.selection) {
            visibility = if (selection == DownloadedContent.Selection.DISABLE) View.INVISIBLE
            else View.VISIBLE
        }
        when (selection) {
            DownloadedContent.Selection.SELECTED -> binding.selection.setImageResource(FeatureR.drawable.ic_checkbox_checked)
            DownloadedContent.Selection.UNSELECTED -> binding.selection.setImageResource(FeatureR.drawable.ic_checkbox_unchecked)
            DownloadedContent.Selection.DISABLE -> {}
        }
    }

    private fun setClickListeners(content: DownloadedContent) {
        with(binding) {
            itemClickableArea.setOnClickListener { onClick(content) }
            // Returning true consumes the long press, so no ordinary click follows it. Only the id
            // is passed on.
            itemClickableArea.setOnLongClickListener {
                onLongClick(content.contentId)
                true
            }
        }
    }
}

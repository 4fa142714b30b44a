/*
 * Shows a recently viewed course as a big tile. It reuses the course tile item and changes its
 * layout and type, hides the completion icon, always shows the progress bar, uses square thumbnail
 * corners, and adds a start-learning label.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.extensions.getUserContentItem
import com.torleno.islearn.feature_content_list_impl.R

class RecentContentListItem(
    state: CourseTileContentListItem.State,
    glideRequest: RequestBuilder<Drawable>
) : CourseTileContentListItem(
    state,
    glideRequest,
    false
) {
    override fun getType() = R.id.fastadapter_type_big_content_tile

    @LayoutRes
    override fun getLayoutRes() = R.layout.item_content_list_recently_viewed_course

    override val completionIconCanBeShown: Boolean
        get() = false

    override fun isPassingProgressAlwaysVisible(resources: Resources): Boolean {
        return true
    }

    override fun showTexts(holder: ContentViewHolder) {
        super.showTexts(holder)
        val contentItem = contentItem.getUserContentItem()
        // For example, a learning track item with learning tracks disabled hides both the label
        // and its icon. Any other item shows the label.
        val hideStartLearning = contentItem.type == ContentItemType.LEARNING_TRACK && !state.isLearningTracksEnabled
        holder.tvStartLearning?.isVisible = !hideStartLearning
        holder.tvStartLearning?.setText(state.uiItem.continueLearningStr)
        // The icon also needs a non-empty continue-learning string, so a blank string leaves the
        // label with no icon.
        holder.imgStartIcon?.isVisible = state.uiItem.continueLearningStr.isNotEmpty() && !hideStartLearning
    }

    /**
     * Returns 0, so the thumbnail has square corners.
     */
    override fun getThumbnailCornerRadius(resources: Resources): Int {
        return 0
    }
}

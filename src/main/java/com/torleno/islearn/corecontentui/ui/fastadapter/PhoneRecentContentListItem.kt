/*
 * Shows a recently opened content item as a phone tile, reusing the course tile binding without
 * download progress. It adds a start or continue-learning label and icon, and keeps passing
 * progress always visible. It squares the thumbnail corners and never shows the completion icon.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter

import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.extensions.getUserContentItem
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.ui.adapters.ContentViewHolder
import com.bumptech.glide.RequestBuilder

class PhoneRecentContentListItem(
    state: State,
    glideRequest: RequestBuilder<Drawable>
) : CourseTileContentListItem(state, glideRequest, withDownloadProgress = false, withoutDownloadText = false) {

    override fun getType() = R.id.fastadapter_type_big_content_tile

    override val completionIconCanBeShown = false

    override fun showTexts(holder: ContentViewHolder) {
        super.showTexts(holder)

        val isLearningTrack = getUserContentItem(contentItem).type == ContentItemType.learning_track
        // Hidden only for a learning track while learning tracks are disabled; a course keeps its
        // label whatever that flag says.
        val startLearningGone =
            isLearningTrack && !state.isLearningTracksEnabled

        with(holder.tvStartLearning) {
            this?.isGone = startLearningGone
        }
        holder.tvStartLearning?.text = state.uiItem.continueLearningStr

        // Needs both non-empty text and a shown label, so a course with an empty continue string
        // shows the label but no icon.
        holder.imgStartIcon?.isVisible =
            state.uiItem.continueLearningStr.isNotEmpty() && !startLearningGone
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_content_phone_recent_tile
    }

    override fun isPassingProgressAlwaysVisible(resources: Resources): Boolean {
        return true
    }

    override fun getThumbnailCornerRadius(resources: Resources): Int {
        return 0
    }
}

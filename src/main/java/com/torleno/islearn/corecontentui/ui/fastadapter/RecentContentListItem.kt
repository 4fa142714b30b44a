/*
 * Course tile variant for recent content, with its own layout and type id, no completion icon,
 * zero thumbnail corner radius and passing progress always visible. Its showTexts override hides
 * the start-learning text and icon for learning-track items when learning tracks are disabled in
 * the state.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.ui.adapters.ContentViewHolder
import com.bumptech.glide.RequestBuilder

class RecentContentListItem(
    state: CourseTileContentListItem.State,
    glideRequest: RequestBuilder<Drawable>
) : CourseTileContentListItem(
    state,
    glideRequest,
    false
) {
    override val completionIconCanBeShown: Boolean = false // Always hide completion icon

    override fun getLayoutRes(): Int = R.layout.item_content_recent_tile

    override fun getType(): Int = R.id.fastadapter_type_big_content_tile

    override fun showTexts(holder: ContentViewHolder) {
        super.showTexts(holder)

        // Hidden only when the item is a learning track and the state reports learning tracks off.
        // Other item types always keep the text.
        val isLearningTrackHidden =
            contentItem.userContentItem.type == ContentItemType.learning_track
                    && !state.isLearningTracksEnabled()

        holder.tvStartLearning?.isGone = isLearningTrackHidden
        holder.tvStartLearning?.text = state.uiItem.continueLearningStr

        // The icon needs non-empty text as well. An empty continueLearningStr hides the icon while
        // the text view can stay visible with blank text.
        holder.imgStartIcon?.isVisible =
            state.uiItem.continueLearningStr.isNotEmpty() && !isLearningTrackHidden
    }

    override fun getThumbnailCornerRadius(resources: Resources): Int = 0

    override fun isPassingProgressAlwaysVisible(resources: Resources): Boolean = true
}

/*
 * Builds the UI list item for one content entry from the entry's user-specific data, a type-based
 * thumbnail and a continue-learning text from the injected helpers.
 */
package com.torleno.islearn.content_list_impl.presentation

import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import javax.inject.Inject

class UIContentListItemMapper @Inject constructor(
    private val thumbnailHelper: DefaultThumbnailHelper,
    private val stringPreparer: StringPreparer
) {

    fun map(
        baseContentItem: BaseContentItem,
        averageRating: Float
    ): UIContentListItem {
        val userItem = baseContentItem.userContentItem

        // The arguments are positional, so their order must match UIContentListItem's constructor.
        // The viewable flag is true only when the user item's type is in VIEWABLE_CONTENT.
        return UIContentListItem(
            baseContentItem,
            averageRating,
            userItem,
            thumbnailHelper.getThumbnail(userItem.type),
            stringPreparer.getContinueLearningText(userItem.progress, userItem.waitingSync),
            userItem.type in ContentItemType.VIEWABLE_CONTENT,
            userItem.contentCount
        )
    }
}

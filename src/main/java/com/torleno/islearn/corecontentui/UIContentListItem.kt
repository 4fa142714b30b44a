/*
 * Wraps a content item for list display and computes its thumbnail, status text, continue-learning
 * text and viewability once, when it is constructed. These values stay fixed to the item's state
 * at that moment, and only averageRating can change later.
 */
package com.torleno.islearn.corecontentui

import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.getUserContentItem
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion

class UIContentListItem(
    val baseContentItem: BaseContentItem,
    var averageRating: Float,
    namingVersion: ContentTypeNamingVersion,
    stringPreparer: StringPreparer
) {

    /**
     * Every derived field below reads from this unwrapped user item, not from baseContentItem
     * directly.
     */
    val contentItem: UserContentItem = baseContentItem.getUserContentItem()
    val defaultThumbnail = DefaultThumbnailHelper.getThumbnailResIds(contentItem.type, namingVersion)
    val statusWithDescription = stringPreparer.getStatusStringWithDescription(contentItem.progress.status, contentItem.progress.statusDescription, contentItem.waitingSync, contentItem.type)
    val continueLearningStr = stringPreparer.getContinueLearningText(
        progress = contentItem.progress,
        isWaitingSync = contentItem.waitingSync
    )
    val viewable = contentItem.type in ContentItemType.VIEWABLE_CONTENT

}

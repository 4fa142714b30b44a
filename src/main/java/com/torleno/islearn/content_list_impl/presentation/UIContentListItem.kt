/*
 * Carries what a content list row is drawn from: the source item and its user content item,
 * rating, fallback thumbnail, continue label, viewable flag and item count.
 */
package com.torleno.islearn.content_list_impl.presentation

import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontentui.DefaultThumbnail

class UIContentListItem(
    val baseContentItem: BaseContentItem,
    val averageRating: Float,
    val contentItem: UserContentItem,
    val defaultThumbnail: DefaultThumbnail,
    val continueLearningStr: String,
    val viewable: Boolean,
    val itemsCount: Int,
)

package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ViewProgress

/**
 * Anything a content list shows: a learner's item (ContentItem) or a catalog entry that wraps one
 * (CatalogCategoryItem).
 */
abstract class BaseContentItem {
    abstract val id: Long
    abstract val uid: String
    abstract val title: String
    abstract val type: ContentItemType
    abstract val thumbUrl: String
    abstract val progress: ViewProgress
    abstract val dateRestrictions: DateRestrictions
    abstract val deleted: Boolean
    abstract val waitingSync: Boolean
}

/**
 * An item of the learner's own content.
 */
abstract class ContentItem : BaseContentItem()

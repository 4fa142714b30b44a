package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.progress.ViewProgress

/**
 * A catalog entry of contentItem with the learner's enrollment state. needConfirmation means an
 * enrollment is a request that someone must approve.
 */
class CatalogCategoryItem(
    val contentItem: UserContentItem,
    val isAlreadyAssigned: Boolean,
    val needConfirmation: Boolean,
    val waitingForRequestApproving: Boolean,
) : BaseContentItem() {
    override val id: Long get() = contentItem.id
    override val uid: String get() = contentItem.uid
    override val title: String get() = contentItem.title
    override val type: ContentItemType get() = contentItem.type
    override val thumbUrl: String get() = contentItem.thumbUrl
    override val progress: ViewProgress get() = contentItem.progress
    override val dateRestrictions: DateRestrictions get() = contentItem.dateRestrictions
    override val deleted: Boolean get() = contentItem.deleted
    override val waitingSync: Boolean get() = contentItem.waitingSync
}

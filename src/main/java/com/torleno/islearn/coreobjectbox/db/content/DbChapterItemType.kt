package com.torleno.islearn.coreobjectbox.db.content

/**
 * What a chapter item holds: a content item (contentId) or a training (the training relation).
 * ChapterItemTypeConverter stores CONTENT_ITEM as 0 and TRAINING as 1.
 */
enum class DbChapterItemType {
    CONTENT_ITEM,
    TRAINING
}

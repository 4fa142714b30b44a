/*
 * Keeps each item's last known ContentViewState, read and saved per content and course id.
 */
package com.torleno.islearn.corecontent.domain.contentView

interface ILocalContentViewStateStorage {
    operator fun get(contentId: Long, courseId: Long?): ContentViewState?
    fun save(contentId: Long, courseId: Long?, viewState: ContentViewState)
    fun remove(id: Long)
    fun clear()
}

/*
 * Callbacks an interactor uses to report to its screen; ContentListViewModel turns them into state
 * changes, one-off events and navigation.
 */
package com.torleno.islearn.content_list_impl.presentation

import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * What a content list interactor tells its view model.
 */
interface IContentListViewModel {
    /**
     * hasDownloads sets the downloads button state with each list.
     */
    fun updateList(items: List<ContentListItem>, hasDownloads: Boolean)
    fun updateTitle(title: String)
    fun setRefreshing(isRefreshing: Boolean)
    fun showUnsupportedApiVersionError()
    fun showError(error: DomainError)
    fun openCourseInfo(content: UserContentItem)
    fun openLearningTrackInfo(id: LearningTrackId)
    /**
     * Opens a category as a screen of its own.
     */
    fun openCategory(categoryId: Long)
}

/*
 * Operations a content list view model offers: list and title updates, errors, the refresher
 * state, and opening course or learning track details.
 */
package com.torleno.islearn.contentlist.presentation

import com.torleno.islearn.contentlist.ui.ContentListViewState
import com.torleno.islearn.contentlist.ui.RefresherState
import com.torleno.islearn.corecontent.domain.model.content.ContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError

interface IContentListViewModel {
    fun updateList(updateData: ContentListViewState)
    fun updateTitle(title: String)
    fun showUnsupportedApiVersionError()
    fun showError(error: DomainError)
    fun openCourseInfo(content: ContentItem)
    /**
     * This overload takes a folder id and a flag to clear the current list first; the other
     * overload takes a prepared view state.
     */
    fun updateList(folderId: Long, clearListFirst: Boolean)
    fun setRefresherState(state: RefresherState)
    fun openLearningTrackInfo(id: LearningTrackId)
}

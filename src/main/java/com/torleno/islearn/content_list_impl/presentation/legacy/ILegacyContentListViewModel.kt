/*
 * LegacyContentListViewModel implements this and passes itself to the interactor factory, so the
 * interactor drives list, title, folder, refresh, error and navigation updates through these
 * calls.
 */
package com.torleno.islearn.content_list_impl.presentation.legacy

import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListViewState
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * What the legacy list's interactor tells its view model.
 */
interface ILegacyContentListViewModel {
    fun updateList(updateData: LegacyContentListViewState, hasDownloads: Boolean)
    fun updateTitle(title: String)
    /**
     * The implementation treats folder id -1 as the root folder.
     */
    fun updateFolder(folderId: Long)
    fun setRefreshing(isRefreshing: Boolean)
    fun showUnsupportedApiVersionError()
    fun showError(error: DomainError)
    fun openCourseInfo(content: UserContentItem)
    fun openLearningTrackInfo(id: LearningTrackId)
}

/*
 * Events the content list presentation layer passes to its domain logic: lifecycle hooks, refresh
 * with a user-action flag, item clicks together with the current folder state, filter changes and
 * deletion by content id.
 */
package com.torleno.islearn.contentlist.domain

import com.torleno.islearn.contentlist.ui.FolderViewState
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem

interface IContentListInteractor {
    fun onBackPressed(): Boolean
    fun onForeground()
    fun onCreate()
    fun onRefresh(isUserAction: Boolean)
    fun onExit()
    fun onContentClick(contentItem: BaseContentItem, currentFolderViewState: FolderViewState)
    fun onChangeFilter(filter: CoursesFilter)
    fun onDeleteContentItem(contentId: Long)
}

/*
 * Declares the navigation actions the content list can request; ContentListDiCompanion gets an
 * implementation through the navigatorSource passed to init.
 */
package com.torleno.islearn.contentlist.di

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

interface IContentListNavigator {
    fun openContentInfo(type: ContentItemType, id: Long, isFromCatalog: Boolean)
    fun openLearningTrack(id: Long)
    fun openCatalogCourses()
    fun openProfile()
    fun openLogin()
    fun openUrl(urlStr: String)
    fun openMeetingFilters()
    fun openPrivacyPolicy()
}

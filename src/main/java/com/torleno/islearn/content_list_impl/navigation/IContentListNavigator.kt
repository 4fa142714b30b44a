/*
 * Declares the navigation actions that content list screens can request, adding catalog, content,
 * profile, browser and downloads routes to base, back and download-settings navigation.
 */
package com.torleno.islearn.content_list_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

interface IContentListNavigator : IBaseNavigator, IDownloadsNavigator {

    fun openCatalogCourses()
    /**
     * withLaunch is false when callers leave it out.
     */
    fun openContentInfo(
        type: ContentItemType,
        id: Long,
        uid: String,
        isFromCatalog: Boolean,
        withLaunch: Boolean = false
    )
    fun openLearningTrack(id: Long)

    fun openSearch(isFromCatalog: Boolean)

    fun openProfile()
    fun openPersonalInfo()

    fun openExternalContent(contentId: Long, viewUrl: String)
    fun openPrivacyPolicy()
    fun openInBrowser(url: String)

    fun openUrlInit()

    fun openDownloads()

}

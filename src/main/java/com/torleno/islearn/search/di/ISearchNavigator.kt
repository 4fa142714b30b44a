/*
 * Declares the navigation actions that search can request: opening a URL, a content item's info
 * screen, or a learning track.
 */
package com.torleno.islearn.search.di

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

internal interface ISearchNavigator {
    fun openUrl(urlStr: String)
    fun openContentInfo(type: ContentItemType, id: Long, isFromCatalog: Boolean)
    fun openLearningTrack(learningTrackId: LearningTrackId)
}

/*
 * Declares the navigation requests the search feature makes beyond the inherited base navigator:
 * opening a URL, a content item's details or a learning track.
 */
package com.torleno.islearn.search.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

interface ISearchNavigator : IBaseBackNavigator {
    fun openInBrowser(url: String)

    fun openContentInfo(
        type: ContentItemType,
        id: Long,
        uid: String,
        isFromCatalog: Boolean
    )

    fun openLearningTrack(learningTrackId: Long)
}

/*
 * Syncs content, waits for the sync callback, then rebuilds navigation: the main menu, an optional
 * learning track, and finally the audio screen for the synced item. suspendCancellableCoroutine
 * turns the callback-based sync into a suspend call.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.navigation.IContentNavigator
import com.torleno.islearn.corefeature.INavigateToAudioContentUseCase

import javax.inject.Inject
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class NavigateToAudioContentUseCase @Inject constructor(
    private val syncContent: ISyncContentUseCase,
    private val navigator: IMenuNavigator,
    private val contentNavigator: IContentNavigator,
) : INavigateToAudioContentUseCase {
    override suspend operator fun invoke(contentId: Long, courseId: Long, learningTrackId: Long) {
        // Suspends until syncContent invokes the callback. If it never does, this call stays
        // suspended until its coroutine is cancelled.
        val contentItem = suspendCancellableCoroutine<UserContentItem?> { continuation ->
            val onComplete: (UserContentItem?) -> Unit = { item ->
                continuation.resume(item)
            }
            // -1 means there is no root course, so the content itself is synced
            if (courseId == -1L) {
                syncContent(contentId, courseId, isExternalContent = false, onComplete)
            } else {
                // With a root course, the course is synced with -1 as its own course, and the item
                // returned from that sync is the one opened below.
                syncContent(courseId, -1L, isExternalContent = false, onComplete)
            }
        }
        navigator.openMainMenu(null)

        // Both 0 and -1 count as no learning track.
        if (learningTrackId != 0L && learningTrackId != -1L) {
            contentNavigator.openLearningTrack(learningTrackId)
        }

        // Audio opens only when the sync returned an item with a non-null type; otherwise
        // navigation ends at the menu or the track.
        contentItem?.type?.let {
            contentNavigator.openAudio(contentItem.id, courseId, contentItem.title)
        }
    }
}

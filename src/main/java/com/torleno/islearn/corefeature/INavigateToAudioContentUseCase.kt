package com.torleno.islearn.corefeature

/**
 * Opens an audio item from its player notification; courseId and learningTrackId are -1 when
 * there is none.
 */
interface INavigateToAudioContentUseCase {
    suspend operator fun invoke(contentId: Long, courseId: Long, learningTrackId: Long)
}

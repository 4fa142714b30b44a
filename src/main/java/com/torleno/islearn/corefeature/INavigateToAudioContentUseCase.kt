/*
 * A suspending use case called with an audio id plus its course and learning track ids.
 */
package com.torleno.islearn.corefeature

interface INavigateToAudioContentUseCase {
    suspend operator fun invoke(audioId: Long, courseId: Long, learningTrackId: Long)
}

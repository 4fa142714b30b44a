/*
 * Describes one picked attachment for display: a video with its duration in seconds, or an image,
 * each with a path and its own removal callback.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui

internal sealed class PickedAttachmentViewState {

    class Video(
        val name: String,
        val path: String,
        val durationInSeconds: Long,
        val onRemove: () -> Unit,
    ) : PickedAttachmentViewState()

    class Image(
        val name: String,
        val path: String,
        val onRemove: () -> Unit,
    ) : PickedAttachmentViewState()
}

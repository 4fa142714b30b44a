/*
 * Models a picked attachment, either an image or a video, each with an id, name and file; a
 * video's duration may be null.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain

import java.io.File

sealed class PickedAttachment(val id: Long) {
    class Image(attachmentId: Long, val name: String, val file: File) : PickedAttachment(attachmentId)
    class Video(
        attachmentId: Long,
        val name: String,
        val file: File,
        val durationInSeconds: Long?
    ) : PickedAttachment(attachmentId)
}

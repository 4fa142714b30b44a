/*
 * Turns a media picker activity result into image or video attachments. handleActivityResult
 * switches to the injected coroutine context, chooses the image or video picker by PickerType, and
 * suspends until one of that picker's callbacks resumes or cancels the coroutine. The private
 * PickerResult it gets back is then mapped: a cancel or a library error becomes
 * AttachmentsPickerResult.Error, and picked files become attachments whose ids come from a counter
 * held by this instance.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments

import android.content.Context
import android.media.MediaMetadataRetriever

import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.easymediapicker.EasyImage
import com.torleno.islearn.easymediapicker.EasyMedia
import com.torleno.islearn.easymediapicker.EasyVideo
import com.torleno.islearn.easymediapicker.MediaFileData
import com.torleno.islearn.easymediapicker.MediaPickerActivityResult
import com.torleno.islearn.easymediapicker.MediaPickerError
import com.torleno.islearn.feature_questions_answers_impl.domain.Attachment
import com.torleno.islearn.feature_questions_answers_impl.domain.PickedAttachment

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class EasyMediaAttachmentsPicker(
    private val context: Context,
    private val coroutineContext: CoroutineContext
) : IAttachmentsPicker {

    /**
     * Id counter shared by every call on this instance, starting at 0 and growing by one per
     * picked file, so ids are unique within this instance only.
     */
    private var mLastId = 0L

    override suspend fun handleActivityResult(
        result: MediaPickerActivityResult,
        pickerType: PickerType
    ): AttachmentsPickerResult<List<PickedAttachment>> {
        return withContext(coroutineContext) {
            // Bridges the callback interface to a suspend call; whichever callback first resumes
            // or cancels the continuation decides the outcome.
            val pickerResult = suspendCancellableCoroutine { continuation ->
                val media = getPicker(pickerType)
                media.handleActivityResult(
                    result.requestCode,
                    result.resultCode,
                    result.intent,
                    context,
                    object : EasyMedia.Callbacks {
                        override fun onStartPickMedia() = Unit

                        // Cancelling ends the suspended call with a CancellationException instead
                        // of a result, unless another callback has already resumed it.
                        override fun onFinishPickMedia() {
                            continuation.cancel()
                        }

                        override fun onMediaPicked(
                            mediaFiles: ArrayList<MediaFileData>,
                            source: EasyMedia.ImageSource
                        ) {
                            continuation.resume(PickerResult.Success(mediaFiles))
                        }

                        override fun onMediaPickerError(
                            error: MediaPickerError,
                            source: EasyMedia.ImageSource
                        ) {
                            continuation.resume(PickerResult.Error(error))
                        }

                        override fun onCanceled() {
                            // A file the picker had already created is deleted before Canceled is
                            // reported, so a cancelled capture leaves no file behind.
                            val file = media.lastlyTakenButCanceledMedia(context)
                            file?.delete()

                            continuation.resume(PickerResult.Canceled)
                        }
                    }
                )
            }
            when (pickerResult) {
                PickerResult.Canceled -> AttachmentsPickerResult.Error(
                    AttachmentPickerError.Canceled
                )
                is PickerResult.Error -> pickerResult.error.toPickerResult()
                is PickerResult.Success -> AttachmentsPickerResult.Success(
                    pickerResult.files.mapNotNull {
                        // The id is taken before the type check, so a dropped audio file still
                        // uses a number: image, audio, video get ids 0, 1 and 2, and only 0 and 2
                        // appear.
                        val id = AttachmentId(value = mLastId++)
                        when (typeFrom(it.mediaType)) {
                            Attachment.Type.IMAGE -> PickedAttachment.Image(
                                id = id,
                                name = it.name,
                                file = it.file
                            )
                            // durationSeconds is null whenever the duration can't be read from the
                            // file.
                            Attachment.Type.VIDEO -> PickedAttachment.Video(
                                id = id,
                                name = it.name,
                                file = it.file,
                                durationSeconds = videoDurationInSecondsOrNull(it.file.absolutePath)
                            )
                            // Audio maps to OTHER and is dropped here by mapNotNull.
                            Attachment.Type.OTHER -> null
                        }
                    }
                )
            }
        }
    }

    private sealed class PickerResult {
        class Success(val files: ArrayList<MediaFileData>) : PickerResult()
        class Error(val error: MediaPickerError) : PickerResult()
        object Canceled : PickerResult()
    }

    /**
     * Reads the duration metadata in milliseconds and divides by 1000 as an integer, so 2500 ms
     * gives 2. Any exception, such as an unreadable path or a non-numeric value, gives null, and
     * release runs in finally with its own failure swallowed.
     */
    private fun videoDurationInSecondsOrNull(path: String): Long? {
        return try {
            val metaRetriever = MediaMetadataRetriever()
            try {
                metaRetriever.setDataSource(path)
                metaRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )?.toLong()?.div(1000)
            } finally {
                runCatching { metaRetriever.release() }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * PickerType.IMAGE selects EasyImage and PickerType.VIDEO selects EasyVideo.
     */
    private fun getPicker(type: PickerType): EasyMedia {
        return when (type) {
            PickerType.IMAGE -> EasyImage
            PickerType.VIDEO -> EasyVideo
        }
    }

    /**
     * Maps library errors onto domain errors one to one; the contents of Undefined are not carried
     * over.
     */
    private fun MediaPickerError.toPickerResult(): AttachmentsPickerResult<List<PickedAttachment>> {
        return AttachmentsPickerResult.Error(
            when (this) {
                MediaPickerError.CantGetMedia -> AttachmentPickerError.CantGetMedia
                MediaPickerError.MaxSizeReached -> AttachmentPickerError.MaxSizeReached
                is MediaPickerError.Undefined -> AttachmentPickerError.Undefined
            }
        )
    }

    /**
     * MediaType.AUDIO has no attachment kind here and maps to OTHER.
     */
    private fun typeFrom(mediaType: MediaType): Attachment.Type {
        return when (mediaType) {
            MediaType.AUDIO -> Attachment.Type.OTHER
            MediaType.VIDEO -> Attachment.Type.VIDEO
            MediaType.IMAGE -> Attachment.Type.IMAGE
        }
    }
}

/*
 * Collects the ids of image attachments that have no URL yet, asks for their download URLs and
 * writes any URLs it gets into the messages repository.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatMessagesRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Finds where the images attached to [messages] are, for those not known yet. */
class LoadAttachmentsImagesUseCase @Inject constructor(
    private val getDownloadUrls: GetAttachmentsDownloadUrlsUseCase,
    private val repository: IChatMessagesRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(messages: List<ChatMessage>) = withContext(coroutineContextProvider.io) {
        // Only image attachments with a null imageUrl are kept. For example, an image with a URL,
        // an image without one and a file yield one id.
        val ids = messages.flatMap { it.attachments }.filter { it.type == AttachmentType.IMAGE && it.imageUrl == null }.map { it.id }
        val urls = getDownloadUrls(ids)
        // A failed request or an empty map changes nothing, and since the if has no else the
        // caller gets Unit and never sees the error.
        if (urls is ApiResult.Success && urls.data.isNotEmpty()) repository.updateImageUrls(urls.data)
    }
}

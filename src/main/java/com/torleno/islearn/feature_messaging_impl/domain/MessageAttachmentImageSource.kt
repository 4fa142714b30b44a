/*
 * Turns a chat's stored messages into the image viewer's list by mapping each emission of the
 * repository's message flow. Images come in the same order as the messages from observeMessages,
 * and the list is rebuilt on every change.
 */
package com.torleno.islearn.feature_messaging_impl.domain

import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_api.ImageId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatMessagesRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The images of the chat [chatId] for the image viewer, as their addresses become known.
 */
class MessageAttachmentImageSource @AssistedInject constructor(
    @Assisted private val chatId: String,
    private val repository: IChatMessagesRepository,
) : IImageSource {

    /**
     * Only IMAGE attachments with a non-null imageUrl are kept. Each one keeps its attachment id
     * as the ImageId and cannot be deleted from the viewer. An image whose URL is still null is
     * left out until a later emission carries it.
     */
    override suspend fun observe(): Flow<List<Image>> = repository.observeMessages(chatId).map { messages ->
        messages.flatMap { it.attachments }
            .filter { it.type == AttachmentType.IMAGE && it.imageUrl != null }
            .map { Image(id = ImageId(it.id.value), name = it.name, url = it.imageUrl, isDeletable = false) }
    }
}

/*
 * Dagger assisted factory: the given string becomes the source's chatId.
 */
package com.torleno.islearn.feature_messaging_impl.domain

import dagger.assisted.AssistedFactory

@AssistedFactory
interface IMessageAttachmentImageSourceFactory {
    fun get(attachmentId: String): MessageAttachmentImageSource
}

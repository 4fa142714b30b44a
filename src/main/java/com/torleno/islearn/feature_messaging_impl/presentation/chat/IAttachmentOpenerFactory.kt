/*
 * Builds an AttachmentOpener with the screen's result and event callbacks and coroutine scope;
 * Dagger injects its other dependencies.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface IAttachmentOpenerFactory {
    fun get(
        onAttachmentOpenerResult: (ChatResult) -> Unit,
        onAttachmentOpenerEvent: (ChatEvent) -> Unit,
        coroutineScope: CoroutineScope,
    ): AttachmentOpener
}

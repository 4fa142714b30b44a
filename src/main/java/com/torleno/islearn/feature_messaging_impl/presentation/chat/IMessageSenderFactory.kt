/*
 * Builds a MessageSender bound to a result callback, an event callback and the scope its sends run
 * in.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface IMessageSenderFactory {
    fun get(task: (ChatResult) -> Unit, callback: (ChatEvent) -> Unit, coroutineScope: CoroutineScope): MessageSender
}

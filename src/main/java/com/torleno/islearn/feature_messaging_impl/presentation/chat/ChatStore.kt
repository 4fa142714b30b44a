/*
 * Wires ChatExecutor and ChatReducer into a Store for the chat screen, starting from the injected
 * ChatState.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

class ChatStore @Inject constructor(
    initialState: ChatState,
    executor: ChatExecutor,
    reducer: ChatReducer,
) : Store<ChatState, ChatAction, ChatEvent, ChatResult>(executor, reducer, initialState)

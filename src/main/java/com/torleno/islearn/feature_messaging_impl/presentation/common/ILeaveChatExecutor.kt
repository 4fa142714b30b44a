package com.torleno.islearn.feature_messaging_impl.presentation.common

/** Told when the user left the chat it shows. */
interface ILeaveChatExecutor {
    fun onLeaveChatSuccess()
}

package com.torleno.islearn.feature_messaging_impl.presentation.common

/** Told when the chat it shows was deleted. */
interface IDeleteChatExecutor {
    fun onDeleteChatSuccess()
}

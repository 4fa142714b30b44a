/*
 * Holds the message input's text, loading, visibility and send flags plus a title mode; default()
 * gives empty visible text with no title and sending enabled.
 */
package com.torleno.islearn.core_ui_kit.view

data class MessageInputViewState(
    val comment: String,
    val isLoading: Boolean,
    val titleMode: TitleMode,
    val isVisible: Boolean,
    val isSendEnabled: Boolean = true,
) {

    sealed interface TitleMode {
        object Edit : TitleMode

        data class Answer(val userName: String?) : TitleMode

        object None : TitleMode
    }

    companion object {
        fun default() = MessageInputViewState("", isLoading = false, TitleMode.None, isVisible = true)
    }
}

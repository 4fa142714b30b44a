/*
 * Three display states for the message list: preloading, empty, or showing messages.
 */
package com.torleno.islearn.feature_messaging_legacy.presentation

enum class MessageListViewState {
    PRE_LOADING,
    EMPTY,
    MESSAGES
}

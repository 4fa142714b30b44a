/*
 * Loading states of a comment list. INIT is the value that ListState.default() uses.
 */
package com.torleno.islearn.feature_comments_impl.presentation.state

internal enum class ListStateType {
    INIT,
    EMPTY,
    CONTENT,
    SERVER_ERROR,
    INTERNET_ERROR
}

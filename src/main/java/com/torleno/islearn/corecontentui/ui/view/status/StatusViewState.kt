/*
 * Closed set of states that StatusView.update handles; only ShowStatus carries its own icon and
 * text.
 */
package com.torleno.islearn.corecontentui.ui.view.status

sealed class StatusViewState {

    object Hidden : StatusViewState()
    object Waiting : StatusViewState()
    object SyncWaiting : StatusViewState()

    class ShowStatus(
        val icon: StatusIcon,
        val text: String
    ) : StatusViewState()

    enum class StatusIcon {
        WAITING,
        SUCCESS,
        FAIL
    }
}

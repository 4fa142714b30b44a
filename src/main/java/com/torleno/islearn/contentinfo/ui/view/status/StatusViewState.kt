/*
 * States for StatusView.update: loading placeholder, icon with text, hidden, or waiting for sync.
 */
package com.torleno.islearn.contentinfo.ui.view.status

sealed class StatusViewState {

    enum class StatusIcon {
        WAITING, SUCCESS, FAIL
    }

    object Waiting : StatusViewState()
    object Hidden : StatusViewState()

    class ShowStatus(val icon: StatusIcon, val text: String) : StatusViewState()

    object SyncWaiting : StatusViewState()

}

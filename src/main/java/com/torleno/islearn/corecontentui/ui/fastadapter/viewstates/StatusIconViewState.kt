package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

/**
 * The icon beside a content row's status.
 */
enum class StatusIconViewState {
    NOT_COMPLETE,
    COMPLETE,
    LOCKED,
    FAILED,
    WAITING,
}

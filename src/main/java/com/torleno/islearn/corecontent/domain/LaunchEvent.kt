/*
 * Sealed set of launch events: loading shown or hidden, a domain error, a required app update, and
 * ExternalContent outcomes that act as events themselves.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface LaunchEvent {
    object ShowLoading : LaunchEvent
    data class ShowError(val error: DomainError) : LaunchEvent
    object HideLoading : LaunchEvent
    object ShowAppUpdateRequiredError : LaunchEvent

    enum class ExternalContent : LaunchEvent {
        LAUNCH_DISABLED,
        PLATFORM_ERROR,
        NO_INTERNET,
        SERVER_ERROR,
        UNKNOWN
    }
}

package com.torleno.islearn.feature_profile_impl.presentation.profile

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface ProfileEvent {
    data class ShowError(val error: DomainError) : ProfileEvent

    /**
     * A certificate was opened: the app's rating request may follow.
     */
    object CertificateViewed : ProfileEvent
}

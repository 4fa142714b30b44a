/*
 * One-off events of the badges screen; ShowError carries a domain error to show.
 */
package com.torleno.islearn.achievements.presentation.badges

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class BadgesEvent {
    class ShowError(val error: DomainError) : BadgesEvent()
}

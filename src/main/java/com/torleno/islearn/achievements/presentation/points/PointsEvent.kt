/*
 * One-off events of the points screen; ShowError carries a domain error to show.
 */
package com.torleno.islearn.achievements.presentation.points

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class PointsEvent {
    class ShowError(val error: DomainError) : PointsEvent()
}

/*
 * Each event carries what its message needs. Domain and launch errors carry their cause; the rest
 * are singletons compared by type, so a when over the sealed set can be exhaustive.
 */
package com.torleno.islearn.feature_info_course.presentation

import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * One-shot messages of the course info screen.
 */
sealed interface CourseInfoEvent {
    data class ShowDomainError(val error: DomainError) : CourseInfoEvent
    data class ShowLaunchError(val error: LaunchError) : CourseInfoEvent
    data object ShowSyncContentError : CourseInfoEvent
    data object ShowNoInternetError : CourseInfoEvent
    data object ShowServerError : CourseInfoEvent
    data object ShowUnknownError : CourseInfoEvent
    data object ShowUnenrollSuccess : CourseInfoEvent
    data object ShowCongratulation : CourseInfoEvent
}

/*
 * Lists the failure kinds that repository calls report; because the class is sealed, use cases can
 * branch over every kind without an else.
 */
package com.torleno.islearn.feature_events_impl.domain.meeting

sealed class EventRepoError {
    object NoConnection: EventRepoError()
    object NoConnectionToServer: EventRepoError()
    class FeatureError(val type: FeatureErrorType) : EventRepoError()
    object Unknown: EventRepoError()

    enum class FeatureErrorType { CATALOG_DISABLED,
        CANNOT_SELF_ENROLL,
        CANNOT_SELF_UNENROLL,
        MEETING_NOT_FOUND,
        CAPACITY_EXCEEDED,
    }
}

/*
 * Enrolls the user in the one open meeting whose id is fixed at construction, and maps the
 * repository outcome to an OpenMeetingResult. Each server feature error is passed on as the
 * ServerErrorCodeViewState of the same name, so the presentation layer can choose a matching
 * message.
 */
package com.torleno.islearn.feature_events_impl.domain.meeting

import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.IOpenMeetingsRepository
import com.torleno.islearn.feature_events_impl.presentation.ServerErrorCodeViewState

class EnrollOpenMeetingUseCase(
    val id: EventId,
    val repository: IOpenMeetingsRepository,
) {
    suspend operator fun invoke(): OpenMeetingResult {
        return when (val res = repository.enroll(id.value)) {
            is EventRepoResult.Success -> OpenMeetingResult.Success
            is EventRepoResult.Error -> when (res.type) {
                // An unreachable server is reported the same as an unknown failure; only a missing
                // device connection gets its own result.
                EventRepoError.Unknown,
                EventRepoError.NoConnectionToServer -> OpenMeetingResult.ErrorUnknown
                EventRepoError.NoConnection -> OpenMeetingResult.ErrorNoConnection
                is EventRepoError.FeatureError -> {
                    // This when is used as a value and has no else, so adding a FeatureErrorType
                    // value stops compilation until it is mapped here.
                    val type = when (res.type.type) {
                        EventRepoError.FeatureErrorType.CATALOG_DISABLED -> ServerErrorCodeViewState.CATALOG_DISABLED
                        EventRepoError.FeatureErrorType.CANNOT_SELF_ENROLL -> ServerErrorCodeViewState.CANNOT_SELF_ENROLL
                        EventRepoError.FeatureErrorType.CANNOT_SELF_UNENROLL -> ServerErrorCodeViewState.CANNOT_SELF_UNENROLL
                        EventRepoError.FeatureErrorType.MEETING_NOT_FOUND -> ServerErrorCodeViewState.MEETING_NOT_FOUND
                        EventRepoError.FeatureErrorType.CAPACITY_EXCEEDED -> ServerErrorCodeViewState.CAPACITY_EXCEEDED
                    }
                    OpenMeetingResult.ServerError(type)
                }
            }
        }
    }
}

/*
 * Builds a MeetingViewModel for one event id. The injected use cases, mapper, user provider and
 * repository are held as fields. Each call to get assembles a blank placeholder state and creates
 * use cases bound to that id over the shared repository. It then constructs the view model and
 * calls initialize on it before handing it back.
 */
package com.torleno.islearn.feature_events_impl.di

import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_impl.domain.OpenLocationUseCase
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.ConfirmMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.EnrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.GetMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.UnenrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase
import com.torleno.islearn.feature_events_impl.presentation.AttendedStateViewState
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper
import com.torleno.islearn.feature_events_impl.presentation.meeting.MeetingViewModel
import com.torleno.islearn.feature_events_impl.presentation.meeting.MeetingViewState
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsRepository
import javax.inject.Inject

/**
 * The view models this factory creates all share these injected instances; only the use cases tied
 * to an id are created anew in each call.
 */
class MeetingViewModelFactory @Inject constructor(
    private val insertToCalendar: InsertToCalendarUseCase,
    private val openLocation: OpenLocationUseCase,
    private val openTrainer: OpenTrainerUseCase,
    private val eventsUIMapper: EventsUIMapper,
    private val userProvider: IUserProvider,
    private val eventsRepository: EventsRepository

) {

    /**
     * Returns a new view model on every call. A null id is replaced by an empty string, so each
     * EventId is built from a non-null value.
     */
    fun get(id: String?): MeetingViewModel {
        // Placeholder state built from empty strings, nulls, an empty AvatarView.State,
        // NOT_ATTENDED and three false flags. The arguments are positional, so their order must
        // follow the MeetingViewState constructor; reordering parameters of the same type there
        // would still compile but swap values here.
        val state = MeetingViewState(
            "",
            "",
            "",
            "",
            "",
            null,
            "",
            "",
            AvatarView.State(null, ""),
            "",
            "",
            null,
            "",
            null,
            null,
            "",
            "",
            AttendedStateViewState.NOT_ATTENDED,
            false,
            false,
            false
        )
        // The get, confirm, enroll and unenroll use cases each receive their own EventId built
        // from the same id, plus the one repository, so all four act on the same event.
        return MeetingViewModel(
            initialState = state,
            getMeeting = GetMeetingUseCase(
                id = EventId(id ?: ""),
                eventsRepository,
            ),
            insertToCalendar = insertToCalendar,
            openLocation = openLocation,
            openTrainer = openTrainer,
            confirmMeeting = ConfirmMeetingUseCase(
                id = EventId(id ?: ""),
                repository = eventsRepository
            ),
            eventsUIMapper = eventsUIMapper,
            enrollOpenMeetingUseCase = EnrollOpenMeetingUseCase(
                id = EventId(id ?: ""),
                repository = eventsRepository
            ),
            unenrollOpenMeetingUseCase = UnenrollOpenMeetingUseCase(
                id = EventId(id ?: ""),
                repository = eventsRepository
            ),
            userProvider = userProvider
        ).also {
            // Running initialize inside also means the caller receives a view model whose
            // initialize has already run.
            it.initialize()
        }
    }
}

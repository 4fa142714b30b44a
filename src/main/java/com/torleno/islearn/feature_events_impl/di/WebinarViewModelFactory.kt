/*
 * Builds a WebinarViewModel for one event id, much like the meeting factory but with
 * webinar-specific use cases. The injected dependencies are shared across calls. Each call to get
 * creates a placeholder state, in which one flag is taken from the current user's features. It
 * also creates fresh get, confirm, join, enroll and unenroll use cases bound to the id and the
 * shared repository. The view model is initialized before it is returned.
 */
package com.torleno.islearn.feature_events_impl.di

import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.EnrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.UnenrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.ConfirmWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.GetWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.JoinToWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.OpenWebinarAppUseCase
import com.torleno.islearn.feature_events_impl.presentation.AttendedStateViewState
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper
import com.torleno.islearn.feature_events_impl.presentation.webinar.WebinarViewModel
import com.torleno.islearn.feature_events_impl.presentation.webinar.WebinarViewState
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsRepository
import javax.inject.Inject

/**
 * OpenWebinarAppUseCase is not passed to the view model directly; it only reaches it inside
 * JoinToWebinarUseCase.
 */
class WebinarViewModelFactory @Inject constructor(
    private val insertToCalendar: InsertToCalendarUseCase,
    private val openTrainer: OpenTrainerUseCase,
    private val eventsUIMapper: EventsUIMapper,
    private val openWebinarAppUseCase: OpenWebinarAppUseCase,
    private val eventsRepository: EventsRepository,
    private val userProvider: IUserProvider,
) {

    /**
     * Each call yields a separate, already initialized view model. A null id becomes an empty
     * string for every EventId.
     */
    fun get(id: String?): WebinarViewModel {
        // The placeholder arguments are positional, so their order must match the WebinarViewState
        // constructor. Every value is blank, null, false or NOT_ATTENDED except the
        // feature-derived flag.
        val state = WebinarViewState(
            "",
            "",
            "",
            "",
            "",
            "",
            null,
            "",
            AvatarView.State(null, ""),
            "",
            null,
            null,
            null,
            "",
            "",
            AttendedStateViewState.NOT_ATTENDED,
            "",
            false,
            with(userProvider.features) {
                // True when either feature is on: for example, public profile false and org chart
                // true gives true. The flags are read once, while the state is built, so later
                // changes to the features do not alter this initial value.
                this.isPublicProfileEnabled || this.isOrgChartEnabled
            },
            "",
            false
        )
        // The join use case combines the repository with the app-opening use case. Enroll and
        // unenroll reuse the meeting implementations, each with its own EventId built from the
        // same id.
        return WebinarViewModel(
            initialState = state,
            getWebinar = GetWebinarUseCase(
                id = EventId(id ?: ""),
                repository = eventsRepository
            ),
            confirmWebinar = ConfirmWebinarUseCase(
                id = EventId(id ?: ""),
                repository = eventsRepository
            ),
            joinToWebinar = JoinToWebinarUseCase(
                id = EventId(id ?: ""),
                repository = eventsRepository,
                openWebinarAppUseCase = openWebinarAppUseCase
            ),
            insertToCalendar = insertToCalendar,
            openTrainer = openTrainer,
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
            // Initialization happens before the return, so callers never receive an uninitialized
            // view model.
            it.initialize()
        }
    }
}

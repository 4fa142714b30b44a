/*
 * The MVI pieces of the calendar sync screen. The store is built from the executor, the reducer
 * and an injected initial state, and sends Init when it is created. The executor turns each action
 * either into results, which CalendarSyncReducer folds into a new copy of the state, or into
 * one-off events for the fragment: copy a link, open a URL or close. Opening a calendar screen
 * first switches the screen and then loads the sync, tutorial and help links together.
 */
package com.torleno.islearn.feature_calendar_sync_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_calendar_sync_impl.data.ApiResult
import com.torleno.islearn.feature_calendar_sync_impl.data.ErrorType
import com.torleno.islearn.feature_calendar_sync_impl.domain.Calendar
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetCalendarLinkUseCase
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetCalendarListUseCase
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetInstructionLinkUseCase
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetMoreInfoLinkUseCase
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetSyncLinkUseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The calendar sync screen: the list of calendars, then the chosen calendar's instructions with
 * the user's sync link.
 */
data class CalendarSyncState(
    val screenType: ScreenType,
    val calendars: List<Calendar>,
    val syncLink: String?,
    val instructionLink: String?,
    val moreInfoLink: String?,
    val calendarLink: String?,
    val isLoading: Boolean,
    val error: ErrorType?,
    val isCalendarSyncForStudent: Boolean,
    val hasImageFeatureToggle: Boolean,
) {
    /**
     * Each screen's calendar. The list screen has none, and open uses that null to skip link
     * loading.
     */
    enum class ScreenType(val calendar: Calendar?) {
        CALENDAR_LIST(null),
        GOOGLE_CALENDAR(Calendar.GOOGLE),
        OUTLOOK_CALENDAR(Calendar.OUTLOOK),
        YANDEX_CALENDAR(Calendar.YANDEX),
        OTHER_CALENDAR(Calendar.OTHER),
    }

    companion object {
        /**
         * Starting state: the calendar list with nothing loaded and no error, with both flags
         * passed through unchanged.
         */
        fun default(isCalendarSyncForStudent: Boolean, hasImageFeatureToggle: Boolean) = CalendarSyncState(
            screenType = ScreenType.CALENDAR_LIST,
            calendars = emptyList(),
            syncLink = null,
            instructionLink = null,
            moreInfoLink = null,
            calendarLink = null,
            isLoading = false,
            error = null,
            isCalendarSyncForStudent = isCalendarSyncForStudent,
            hasImageFeatureToggle = hasImageFeatureToggle,
        )
    }
}

sealed interface CalendarSyncAction {
    object Init : CalendarSyncAction
    class OpenScreenWithType(val type: CalendarSyncState.ScreenType) : CalendarSyncAction
    object Retry : CalendarSyncAction
    object Back : CalendarSyncAction
    object CopyLink : CalendarSyncAction
    object OpenCalendar : CalendarSyncAction
    object OpenMoreInfo : CalendarSyncAction
}

sealed interface CalendarSyncEvent {
    class CopyLink(val link: String) : CalendarSyncEvent
    class OpenUrl(val url: String) : CalendarSyncEvent
    object Close : CalendarSyncEvent
}

sealed interface CalendarSyncResult {
    class CalendarList(val calendars: List<Calendar>) : CalendarSyncResult
    class Screen(val type: CalendarSyncState.ScreenType, val calendarLink: String?) : CalendarSyncResult
    object Loading : CalendarSyncResult
    /**
     * Only the sync link is required. The tutorial and help links are null when they could not be
     * loaded.
     */
    class Links(val syncLink: String, val instructionLink: String?, val moreInfoLink: String?) : CalendarSyncResult
    class Error(val type: ErrorType) : CalendarSyncResult
}

internal class CalendarSyncExecutor @Inject constructor(
    private val getCalendarList: GetCalendarListUseCase,
    private val getSyncLink: GetSyncLinkUseCase,
    private val getInstructionLink: GetInstructionLinkUseCase,
    private val getMoreInfoLink: GetMoreInfoLinkUseCase,
    private val getCalendarLink: GetCalendarLinkUseCase,
) : Executor<CalendarSyncAction, CalendarSyncState, CalendarSyncResult, CalendarSyncEvent>() {

    /**
     * The state is read once before handling, so Retry, Back and the three link actions use the
     * screen and links as they were when the action arrived.
     */
    override suspend fun execute(action: CalendarSyncAction, getState: () -> CalendarSyncState) {
        val state = getState()
        when (action) {
            CalendarSyncAction.Init -> reduce(CalendarSyncResult.CalendarList(getCalendarList()))
            is CalendarSyncAction.OpenScreenWithType -> open(action.type)
            // Retry reopens the current screen and reloads its links. On the list screen it only
            // emits the list screen again.
            CalendarSyncAction.Retry -> open(state.screenType)
            // Back on the list closes the dialog. On a calendar screen it returns to the list and
            // drops the calendar link.
            CalendarSyncAction.Back -> if (state.screenType == CalendarSyncState.ScreenType.CALENDAR_LIST) {
                event(CalendarSyncEvent.Close)
            } else {
                reduce(CalendarSyncResult.Screen(CalendarSyncState.ScreenType.CALENDAR_LIST, null))
            }
            // These three do nothing while their link is null, for example before any links have
            // loaded.
            CalendarSyncAction.CopyLink -> state.syncLink?.let { event(CalendarSyncEvent.CopyLink(it)) }
            CalendarSyncAction.OpenCalendar -> state.calendarLink?.let { event(CalendarSyncEvent.OpenUrl(it)) }
            CalendarSyncAction.OpenMoreInfo -> state.moreInfoLink?.let { event(CalendarSyncEvent.OpenUrl(it)) }
        }
    }

    /**
     * The sync link, the calendar's tutorial and the help page are asked for together; the screen
     * needs the sync link, the others only show when they came.
     */
    private suspend fun open(type: CalendarSyncState.ScreenType) {
        // A screen without a calendar is shown at once, with no loading and no error.
        val calendar = type.calendar ?: return reduce(CalendarSyncResult.Screen(type, null))
        // The calendar link is looked up before the screen switches, so the new screen and its
        // open button arrive in one state.
        reduce(CalendarSyncResult.Screen(type, getCalendarLink(calendar)))
        // Loading must come after Screen, because Screen resets isLoading to false.
        reduce(CalendarSyncResult.Loading)
        // coroutineScope waits for all three requests. If one throws, the others are cancelled and
        // the exception leaves open.
        coroutineScope {
            val syncLink = async { getSyncLink() }
            // The other-calendar screen has no tutorial, so no request is made and the value stays
            // null.
            val instruction = async { if (calendar == Calendar.OTHER) null else getInstructionLink(calendar) }
            val moreInfo = async { getMoreInfoLink() }
            // Only the sync link decides between Error and Links. Example: the sync link succeeds
            // and the help link fails, so Links carries the sync link, the tutorial if it came,
            // and null for help.
            when (val link = syncLink.await()) {
                is ApiResult.Error -> reduce(CalendarSyncResult.Error(link.type))
                is ApiResult.Success -> reduce(
                    CalendarSyncResult.Links(link.data, (instruction.await() as? ApiResult.Success)?.data, (moreInfo.await() as? ApiResult.Success)?.data)
                )
            }
        }
    }
}

/**
 * Every branch returns a copy. Screen clears both error and loading. Error and Links clear only
 * loading, and Error keeps any links already in the state.
 */
internal class CalendarSyncReducer @Inject constructor() : IReducer<CalendarSyncResult, CalendarSyncState> {
    override fun CalendarSyncState.reduce(result: CalendarSyncResult): CalendarSyncState = when (result) {
        is CalendarSyncResult.CalendarList -> copy(calendars = result.calendars)
        is CalendarSyncResult.Screen -> copy(screenType = result.type, calendarLink = result.calendarLink, error = null, isLoading = false)
        // Loading keeps the previous links, and the fragment hides the link content while
        // isLoading is true.
        CalendarSyncResult.Loading -> copy(isLoading = true, error = null)
        is CalendarSyncResult.Links -> copy(
            isLoading = false, syncLink = result.syncLink, instructionLink = result.instructionLink, moreInfoLink = result.moreInfoLink,
        )
        is CalendarSyncResult.Error -> copy(isLoading = false, error = result.type)
    }
}

internal class CalendarSyncStore @Inject constructor(
    initialState: CalendarSyncState,
    executor: CalendarSyncExecutor,
    reducer: CalendarSyncReducer,
) : Store<CalendarSyncState, CalendarSyncAction, CalendarSyncEvent, CalendarSyncResult>(executor, reducer, initialState) {
    init {
        // Sent from init, so loading starts once per store instance, as soon as the store exists.
        accept(CalendarSyncAction.Init)
    }
}

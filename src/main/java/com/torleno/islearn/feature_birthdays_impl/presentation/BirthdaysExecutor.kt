/*
 * Runs the birthdays screen's actions and turns their outcomes into results that update
 * BirthdaysState. On init it follows the stored birthdays and starts a refresh. Tab, navigation
 * and refresh actions act at once, while seen birthdays are first marked on the device into
 * mUnsentViewedIds and later reported to the portal by SendReadBirthdays, both under one mutex and
 * beyond the screen's cancellation.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_birthdays_impl.domain.GetBirthdaysUseCase
import com.torleno.islearn.feature_birthdays_impl.domain.MarkAsViewedUseCase
import com.torleno.islearn.feature_birthdays_impl.domain.RefreshBirthdaysUseCase
import com.torleno.islearn.feature_birthdays_impl.domain.SendReadBirthdaysUseCase
import com.torleno.islearn.feature_birthdays_impl.navigation.IBirthdaysNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BirthdaysExecutor @Inject constructor(
    private val getBirthdays: GetBirthdaysUseCase,
    private val refreshBirthdays: RefreshBirthdaysUseCase,
    private val markAsViewed: MarkAsViewedUseCase,
    private val sendReadBirthdays: SendReadBirthdaysUseCase,
    private val navigator: IBirthdaysNavigator,
) : Executor<BirthdaysAction, BirthdaysState, BirthdaysResult, Nothing>() {

    /**
     * Birthdays seen on the device and not yet reported to the portal.
     */
    private val mUnsentViewedIds = mutableSetOf<UserUid>()

    /**
     * Marking and sending take turns, so a send sees what the user left just before.
     */
    private val mViewedIdsMutex = Mutex()

    override fun onInit() {
        super.onInit()
        // Every emission of the stored list becomes an UpdateBirthdays result, so the screen
        // follows storage changes.
        getBirthdays()
            .onEach { reduce(BirthdaysResult.UpdateBirthdays(it)) }
            .launchIn(coroutineScope)
        // Launched so onInit returns without waiting for the network call.
        coroutineScope.launch { refresh() }
    }

    override suspend fun execute(action: BirthdaysAction, getState: () -> BirthdaysState) {
        when (action) {
            is BirthdaysAction.SelectTab -> {
                // Positions outside the tab list give null and are ignored; with the two tabs,
                // position 2 or -1 selects nothing.
                TabState.Tab.values().getOrNull(action.position)?.let { reduce(BirthdaysResult.SelectTab(it)) }
            }
            BirthdaysAction.Refresh -> refresh()
            is BirthdaysAction.OpenPublicProfile -> navigator.openPublicProfile(action.employeeId.value)
            BirthdaysAction.Back -> navigator.back()
            // Leaving the screen ends its scope: what the user saw is still marked and sent.
            is BirthdaysAction.MarkAsRead -> withContext(NonCancellable) {
                mViewedIdsMutex.withLock { markAsRead(action, getState()) }
            }
            BirthdaysAction.SendReadBirthdays -> withContext(NonCancellable) {
                mViewedIdsMutex.withLock { sendReadBirthdays() }
            }
        }
    }

    /**
     * A failure shows only while nothing is on the device (the use case keeps what is stored).
     */
    private suspend fun refresh() {
        // Any result that is not an Error maps to CONTENT; NoInternet maps to NO_CONNECTION, and
        // every other error type to SERVER_ERROR.
        val screenType = when ((refreshBirthdays() as? ApiResult.Error)?.errorType) {
            null -> BirthdaysState.ScreenType.CONTENT
            ApiResult.ErrorType.NoInternet -> BirthdaysState.ScreenType.NO_CONNECTION
            else -> BirthdaysState.ScreenType.SERVER_ERROR
        }
        reduce(BirthdaysResult.SetScreenType(screenType))
    }

    /**
     * The birthdays of the tab down to the last one the user has seen.
     */
    private suspend fun markAsRead(action: BirthdaysAction.MarkAsRead, state: BirthdaysState) {
        val listState = when (action.tab) {
            TabState.Tab.FUTURE -> state.futureListState
            TabState.Tab.PAST -> state.pastListState
        }
        // lastVisiblePosition is inclusive: a value of 3 takes items 0 to 3, and -1 takes none.
        // Non-user rows are dropped and already viewed users skipped, so only new ids are marked.
        val ids = listState.items.take(action.lastVisiblePosition + 1)
            .filterIsInstance<Item.BirthdayUser>()
            .filter { !it.viewed }
            .map { it.userUid }
            .toSet()
        if (ids.isNotEmpty()) {
            // Only the ids the storage reports as newly seen are queued for sending.
            mUnsentViewedIds += markAsViewed(ids)
        }
    }

    private suspend fun sendReadBirthdays() {
        // Skips the network call when nothing is waiting.
        if (mUnsentViewedIds.isEmpty()) return
        // A snapshot, so on success exactly the sent ids are removed; on failure they stay queued
        // for the next send.
        val ids = mUnsentViewedIds.toSet()
        if (sendReadBirthdays(ids) is ApiResult.Success) {
            mUnsentViewedIds -= ids
        }
    }
}

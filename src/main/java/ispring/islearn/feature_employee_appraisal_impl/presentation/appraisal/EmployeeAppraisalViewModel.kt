/*
 * Drives the employee appraisal screen by collecting appraisal results from the repository's flow
 * and turning each one into a new screen state, with errors also sent as one-shot events on a
 * separate stream. fetch only marks the state as refreshing and starts the repository call; data
 * reaches the state through the flow collected in init, not as a return value. Both handlers copy
 * the current state, so fields they do not set keep their previous values. Back, direct-chat and
 * review actions go straight to the navigator.
 */
package ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle

import ispring.islearn.feature_employee_appraisal_impl.domain.analytics.logStartReview
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.IEmployeeAppraisalRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.EmployeeAppraisal
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Manager
import ispring.islearn.feature_employee_appraisal_impl.domain.result.ErrorType
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import ispring.islearn.feature_employee_appraisal_impl.navigation.CompetencyReviewScreen
import ispring.islearn.feature_employee_appraisal_impl.navigation.IEmployeeAppraisalNavigator
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalEvent
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalState

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * initState seeds the state flow before any result arrives.
 */
class EmployeeAppraisalViewModel @Inject constructor(
    private val userProvider: IUserProvider,
    private val repository: IEmployeeAppraisalRepository,
    private val navigator: IEmployeeAppraisalNavigator,
    private val analyticsLogger: IAnalyticsLogger,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    initState: EmployeeAppraisalState
) : ViewModel() {

    private val mState = MutableStateFlow(initState)
    /**
     * Uses no replay and no buffer, so an event emitted while nothing collects is dropped, and
     * emit suspends until active collectors receive it.
     */
    private val mEvent = MutableSharedFlow<EmployeeAppraisalEvent>()

    /**
     * Collection starts at construction and runs in viewModelScope, so results are handled even
     * before the UI subscribes to state.
     */
    init {
        repository.employeeAppraisalFlow.onEach {
            handleResult(it)
        }.launchIn(viewModelScope)
    }

    fun back() = navigator.back()

    fun fetch(showRefresher: Boolean = true) {
        // isRefreshing is cleared only when a result is handled, so repeated calls are ignored
        // until the repository flow emits. Passing false starts a load without showing the
        // refresher.
        if (mState.value.isRefreshing) return
        mState.value = mState.value.copy(isRefreshing = true, showRefresher = showRefresher)
        viewModelScope.launch { repository.fetch() }
    }

    fun openConversationWith(manager: Manager) {
        // Rewraps the manager's id value and name into the Employee type that the chat navigator
        // takes.
        navigator.openDirectChat(
            Employee(
                id = EmployeeId(manager.id.value),
                name = EmployeeName.from(manager.name),
                avatarUrl = manager.avatarUrl
            )
        )
    }

    fun openReview(reviewId: String) {
        // Analytics is logged before navigation, on every call.
        analyticsLogger.logStartReview()
        navigator.openScreen(CompetencyReviewScreen(reviewId))
    }

    private suspend fun handleResult(result: Result<EmployeeAppraisal>) {
        // The toggle is read for each result, so every state update carries its current value.
        val isEmptyListImageEnabled = emptyListImageFeatureToggle.isEnabled()
        when (result) {
            is Result.Error -> handleErrorResult(result, isEmptyListImageEnabled)
            is Result.Success -> handleSuccessResult(result, isEmptyListImageEnabled)
        }
    }

    private suspend fun handleSuccessResult(
        result: Result.Success<EmployeeAppraisal>,
        isEmptyListImageEnabled: Boolean
    ) {
        // Success always replaces items and clears both refresh flags. Zero sessions give
        // EMPTY_LIST and one or more give DEFAULT. The messaging flag is read from the user's
        // features on each result.
        mState.emit(
            mState.value.copy(
                reviewerId = result.data.reviewerId,
                isRefreshing = false,
                showRefresher = false,
                items = result.data.sessions.toState(
                    employeeId = result.data.reviewerId,
                    isMessagingEnabled = userProvider.getFeatures().isMessagingEnabled
                ),
                screenType = if (result.data.sessions.isEmpty()) {
                    EmployeeAppraisalState.ScreenType.EMPTY_LIST
                } else {
                    EmployeeAppraisalState.ScreenType.DEFAULT
                },
                isEmptyListImageEnabled = isEmptyListImageEnabled
            )
        )
    }

    private suspend fun handleErrorResult(
        result: Result.Error,
        isEmptyListImageEnabled: Boolean
    ) {
        // A FeatureLocalError only stops refreshing and leaves the screen type as it is. Every
        // other error goes through postErrorResult with one of two error screens.
        when (result.type) {
            is ErrorType.FeatureLocalError -> {
                mState.value = mState.value.copy(isRefreshing = false, showRefresher = false)
            }
            is ErrorType.ExceptionOccurred,
            is ErrorType.ServerDomainError,
            is ErrorType.ServerError,
            ErrorType.Unknown -> postErrorResult(EmployeeAppraisalState.ScreenType.SERVER_CONNECTION_ERROR, isEmptyListImageEnabled)
            ErrorType.NoInternetConnection -> postErrorResult(EmployeeAppraisalState.ScreenType.NO_INTERNET_CONNECTION, isEmptyListImageEnabled)
        }.exhaustive

        // Runs for every error type, including FeatureLocalError, after the state has been
        // updated.
        mEvent.emit(EmployeeAppraisalEvent.Error(result.type))
    }

    private fun postErrorResult(
        newScreenType: EmployeeAppraisalState.ScreenType,
        isEmptyListImageEnabled: Boolean
    ) {
        val value = mState.value
        // An error screen replaces the content only when no items are loaded. For example, with
        // three items shown, a NoInternetConnection result keeps the list and screen type and only
        // stops refreshing, and the error then reaches the UI through the event alone.
        mState.value = if (mState.value.items.isEmpty()) {
            value.copy(
                isRefreshing = false,
                showRefresher = false,
                screenType = newScreenType,
                isEmptyListImageEnabled = isEmptyListImageEnabled
            )
        } else {
            value.copy(isRefreshing = false, showRefresher = false)
        }
    }

    /**
     * Read-only views of the private flows, so only this class can change state or emit events.
     */
    val state: StateFlow<EmployeeAppraisalState> by uiLazy { mState.asStateFlow() }
    val event: SharedFlow<EmployeeAppraisalEvent> by uiLazy { mEvent.asSharedFlow() }
}

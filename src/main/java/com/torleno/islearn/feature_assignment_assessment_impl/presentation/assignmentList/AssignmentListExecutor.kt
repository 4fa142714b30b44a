/*
 * Turns assignment list actions into state results, navigation and error events, and also serves
 * as the sort sheet's executor. Loading goes through refresh, which calls the use case in the
 * executor's coroutine scope. On success it stores the summaries as an id-keyed map for later
 * navigation and as a flow. Filter state is shared through the synchronizer: onInit resets it to
 * defaults and mirrors each later change into state, and opening filters saves the current state
 * first. Signals from the refresher observable trigger reloads that keep the current content on
 * failure.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAssignmentListUseCase
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.AssignmentListFiltersScreen
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.AttemptListScreen
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.IAttemptRefresherObservable
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FilterStateSynchronizer
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.sort.ISortExecutor
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@FeatureScope
internal class AssignmentListExecutor @Inject constructor(
    private val navigator: IAssignmentAssessmentNavigator,
    private val getAssignmentList: GetAssignmentListUseCase,
    private val filterStateSynchronizer: FilterStateSynchronizer,
    private val refresherObservable: IAttemptRefresherObservable
) : Executor<AssignmentListAction, AssignmentListState, AssignmentListResult, AssignmentListEvent>(), ISortExecutor {

    /**
     * Backs currentSortType and starts at NEWEST. Within this class, only applySort changes it.
     */
    private val mSortType = MutableStateFlow(SortType.NEWEST)
    /**
     * Lookup used by openAttempts. Each successful load replaces it wholesale, so ids from an
     * older load no longer resolve.
     */
    private var mAttempts = mapOf<AttemptId, AttemptSummary>()
    private val mAttemptsFlow = MutableStateFlow<List<AttemptSummary>>(listOf())
    override val currentSortType: MutableStateFlow<SortType>
        get() = mSortType

    override fun onCloseSort() {
        reduce(AssignmentListResult.SetSortOpen(false))
    }

    /**
     * Stores the type in both the exposed flow and the screen state, then closes the sort sheet.
     */
    override fun applySort(type: SortType) {
        mSortType.value = type
        reduce(AssignmentListResult.SetSortType(type))
        reduce(AssignmentListResult.SetSortOpen(false))
    }

    /**
     * Saving the defaults before subscribing means a filter state saved earlier is not carried
     * into this screen.
     */
    override fun onInit() {
        super.onInit()
        filterStateSynchronizer.save(FilterState.default())

        filterStateSynchronizer
            .state
            .onEach { reduce(AssignmentListResult.SetFilterState(it)) }
            .launchIn(coroutineScope)

        // Each refresher signal reloads with hasContent true, so a failure shows as an event
        // rather than replacing the list.
        refresherObservable
            .init()
            .onEach { refresh(true) }
            .launchIn(coroutineScope)
    }

    /**
     * Refresh counts only CONTENT and EMPTY_BY_FILTER as having content. For example, a refresh
     * from SERVER_ERROR passes false, and a new failure sets an error screen again.
     */
    override suspend fun execute(action: AssignmentListAction, getState: () -> AssignmentListState) {
        when(action) {
            is AssignmentListAction.Init -> refresh(false)
            is AssignmentListAction.Back -> navigator.back()
            is AssignmentListAction.OpenSort -> reduce(AssignmentListResult.SetSortOpen(true))
            is AssignmentListAction.Refresh -> refresh(
                getState().screenType in listOf(
                    AssignmentListState.ScreenType.CONTENT,
                    AssignmentListState.ScreenType.EMPTY_BY_FILTER
                )
            )
            is AssignmentListAction.OpenAttempts -> openAttempts(action.id)
            is AssignmentListAction.OpenPublicProfile -> navigator.openPublicProfile(action.id.value)
            is AssignmentListAction.ToggleTitle -> reduce(AssignmentListResult.ToggleTitle(action.type))
            is AssignmentListAction.OpenFilters -> {
                // Saving first lets the filters screen start from the filters applied here. Its
                // changes come back through the state flow collected in onInit.
                filterStateSynchronizer.save(getState().filterState)
                navigator.openScreen(AssignmentListFiltersScreen)
            }
        }
    }

    /**
     * An unknown id, such as one seen before the first successful load, returns without
     * navigating.
     */
    private fun openAttempts(attemptId: AttemptId) {
        val summary = mAttempts[attemptId] ?: return
        navigator.openScreen(AttemptListScreen(summary.assignment.id, summary.assignment.name, summary.enrollmentId))
    }

    // hasContent: errors are shown as events instead of replacing the screen content
    private fun refresh(hasContent: Boolean) {
        // The refreshing flag is set synchronously before the request is launched, and both result
        // branches clear it.
        reduce(AssignmentListResult.SetRefreshing(true))
        coroutineScope.launch {
            getAssignmentList.invoke().let {
                when (it) {
                    is ApiResult.Success -> {
                        reduce(AssignmentListResult.SetRefreshing(false))
                        reduce(AssignmentListResult.SetScreenType(AssignmentListState.ScreenType.CONTENT))
                        reduce(AssignmentListResult.SetData(it.data))
                        // Keyed by attempt id. If two summaries share an id, the later one in the
                        // list wins.
                        mAttempts = it.data.associateBy { att -> att.id }
                        mAttemptsFlow.value = it.data
                    }
                    is ApiResult.Error -> {
                        reduce(AssignmentListResult.SetRefreshing(false))
                        processError(it, hasContent)
                    }
                }
            }
        }
    }

    /**
     * With content on screen, the error becomes an event of the matching kind. Otherwise the
     * screen type switches to NO_INTERNET or SERVER_ERROR. Any error type other than NoInternet is
     * treated as a server error.
     */
    private fun processError(error: ApiResult.Error<*>, hasContent: Boolean) {
        if (hasContent) {
            val event = if (error.errorType == ApiResult.ErrorType.NoInternet) AssignmentListEvent.ShowNoInternetError
            else AssignmentListEvent.ShowServerError
            this.event(event)
        } else {
            val type = if (error.errorType == ApiResult.ErrorType.NoInternet) AssignmentListState.ScreenType.NO_INTERNET
            else AssignmentListState.ScreenType.SERVER_ERROR
            reduce(AssignmentListResult.SetScreenType(type))
        }
    }
}

/*
 * Turns each MyTeamResult into the next MyTeamState by dispatching it, in one when, to one of
 * eight injected sub-reducers: search, common filters, learning filter, common, sort, group,
 * department tree and team items. reduce runs as an extension on the current state. Inside each
 * with(subReducer) block that state stays an implicit receiver, so functions the sub-reducer
 * declares on MyTeamState, such as changeGroupState, can be called on it. Most branches only
 * forward their payload. SynchronizeState does its own work: it copies period and subordination
 * type into the filters, rebuilds the filter-sheet rows with RootFilterItemMapper, and then hands
 * the result to the group reducer.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamCommonFilterReducer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamCommonReducer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamDepartmentTreeReducer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamGroupReducer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamLearningFilterReducer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamSearchReducer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamSortReducer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamUpdateTeamItemsReducer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import javax.inject.Inject

/**
 * Hands each result to the reducer of its part of the dashboard.
 */
internal class MyTeamReducer @Inject constructor(
    private val searchReducer: MyTeamSearchReducer,
    private val commonFilterReducer: MyTeamCommonFilterReducer,
    private val learningFilterReducer: MyTeamLearningFilterReducer,
    private val commonReducer: MyTeamCommonReducer,
    private val sortReducer: MyTeamSortReducer,
    private val groupReducer: MyTeamGroupReducer,
    private val departmentTreeReducer: MyTeamDepartmentTreeReducer,
    private val updateTeamItemsReducer: MyTeamUpdateTeamItemsReducer,
    private val rootFilterItemMapper: RootFilterItemMapper,
) : IReducer<MyTeamResult, MyTeamState> {

    /**
     * The when is an expression with no else branch, so adding a MyTeamResult subtype won't build
     * until it gets a branch here. Branches without is match object results by equality; branches
     * with is match classes whose payload is passed on.
     */
    override fun MyTeamState.reduce(result: MyTeamResult): MyTeamState = when (result) {
        // The current state is not a receiver of this call, so whatever clear() returns replaces
        // the state without being derived from it here.
        MyTeamResult.Clear -> commonReducer.clear()
        is MyTeamResult.SetGroupChatEnabled -> with(commonReducer) { setGroupChatEnabled(result.isEnabled) }
        is MyTeamResult.SetSelectedEmployee -> with(commonReducer) { setSelectedEmployee(result) }
        is MyTeamResult.SetMyTeamPreloadingState -> with(commonReducer) { setPreloading(result.isLoading) }
        is MyTeamResult.OpenDepartment -> with(departmentTreeReducer) { openDepartment(result.departmentId) }
        is MyTeamResult.SynchronizeState -> {
            // The period goes into both the active filters and periodFilterState, so the two
            // agree; subordination type changes only in the active filters. The let runs on the
            // already-copied FiltersState, so the mapped rows carry the new period and
            // subordination. Mapping the old filters instead would leave the rows showing the
            // previous values; for example, a new synchronized period would appear in the active
            // filters but not in the Period row.
            val synchronized = copy(
                filters = filters.copy(
                    active = filters.active.copy(period = result.state.period, subordinationType = result.state.subordinationType),
                    periodFilterState = filters.periodFilterState.copy(period = result.state.period),
                ).let { it.copy(rootFilterItems = rootFilterItemMapper.map(it)) }
            )
            // changeGroupState is applied to the synchronized copy, not to this, so the filter
            // changes made just above survive into the returned state.
            with(groupReducer) { synchronized.changeGroupState(result.state.groupState) }
        }
        is MyTeamResult.UpdateTeamItems -> with(updateTeamItemsReducer) { updateTeamItems(result) }

        is MyTeamResult.UpdateFilterStateType -> with(commonFilterReducer) { updateFilterStateType(result.type) }
        MyTeamResult.ApplyFilterChanges -> with(commonFilterReducer) { applyFilterChanges() }
        MyTeamResult.ResetFilters -> with(commonFilterReducer) { resetFilters() }
        is MyTeamResult.UpdateSingleEnrollmentTypeFilter -> with(commonFilterReducer) { updateSingleEnrollmentTypeFilter(result.filter) }
        is MyTeamResult.UpdateMultiEnrollmentTypeFilter -> with(commonFilterReducer) { updateMultiEnrollmentTypeFilter(result.filter) }
        is MyTeamResult.UpdateSubordinationTypeFilter -> with(commonFilterReducer) { updateSubordinationTypeFilter(result.filter) }
        is MyTeamResult.ChangeAttentionSelection -> with(commonFilterReducer) { changeAttentionSelection(result.attentionType) }

        is MyTeamResult.UpdateLearningFilters -> with(learningFilterReducer) { updateLearningFilters(result.content) }
        // Commits the learning draft: the draft is read from the current state here and passed on
        // as the new applied target.
        MyTeamResult.ApplyLearningFilterChanges -> with(learningFilterReducer) { setLearning(filters.learningFilterState.draft) }
        MyTeamResult.RevokeLearningFilterChanges -> with(learningFilterReducer) { revoke() }
        // Deleting sets the applied target straight to ALL. UpdateAllLearningFilterDraft, further
        // down, sets ALL only in the draft, which takes effect only after
        // ApplyLearningFilterChanges.
        MyTeamResult.DeleteLearningFilter -> with(learningFilterReducer) { setLearning(LearningFilterState.Target.ALL) }
        is MyTeamResult.UpdateCourseLearningFilterDraft -> with(learningFilterReducer) { setDraft(course(result.course)) }
        is MyTeamResult.UpdateTrainingLearningFilterDraft -> with(learningFilterReducer) { setDraft(training(result.training)) }
        MyTeamResult.UpdateAllLearningFilterDraft -> with(learningFilterReducer) { setDraft(LearningFilterState.Target.ALL) }
        is MyTeamResult.UpdateLearningFilterOnSearch -> with(learningFilterReducer) { search(result.query, result.content) }
        is MyTeamResult.UpdateLearningFilterCoursesExpandState -> with(learningFilterReducer) { expandCourses(result.isExpanded) }
        is MyTeamResult.UpdateLearningFilterTrainingsExpandState -> with(learningFilterReducer) { expandTrainings(result.isExpanded) }

        // The period filter has its own apply, revoke and reset results, separate from the
        // learning filter's, all handled by commonFilterReducer. Its draft changes only through
        // UpdatePeriodFilterInnerDraft.
        MyTeamResult.ApplyPeriodFilterChanges -> with(commonFilterReducer) { applyPeriodFilterChanges() }
        MyTeamResult.RevokePeriodFilterChanges -> with(commonFilterReducer) { revokePeriodFilterChanges() }
        MyTeamResult.ResetPeriodFilterChanges -> with(commonFilterReducer) { resetPeriodFilterChanges() }
        is MyTeamResult.UpdatePeriodFilterInnerDraft -> with(commonFilterReducer) { updatePeriodFilterInnerDraft(result.filterPeriod) }

        is MyTeamResult.SetSortOpen -> with(sortReducer) { setSortOpen(result.isOpen) }
        is MyTeamResult.SetSortEnabled -> with(sortReducer) { setSortEnabled(result.isEnabled) }
        is MyTeamResult.ApplySort -> with(sortReducer) { applySort(result.sortType) }
        // Opening and cancelling search carry no payload; only ChangeQuery passes text on to the
        // search reducer.
        MyTeamResult.OpenSearch -> with(searchReducer) { openSearch() }
        MyTeamResult.CancelSearch -> with(searchReducer) { cancelSearch() }
        is MyTeamResult.ChangeQuery -> with(searchReducer) { changeQuery(result.query) }
    }
}

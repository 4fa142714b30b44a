/*
 * Declares the my-team store's contract. It has actions sent by the screen, one-off events sent
 * back to the screen, and results that describe each change to the store's state. Many actions and
 * results share a name, for example UpdateSingleEnrollmentTypeFilter, and both fall into the same
 * groups: team and navigation, filters, learning filter, period, sort and search. Objects carry no
 * data, and data classes carry only the value their step needs.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.Action
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_supervisor_dashboard_api.CommonState
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_api.MessengerAction
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.CourseInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.DashboardData
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterItem
import org.threeten.bp.ZonedDateTime

/**
 * What the learning dashboard, its filters and its search ask of the store.
 */
sealed interface MyTeamAction {
    object RefreshMyTeam : MyTeamAction
    /**
     * CommonState holds the breadcrumbs, group state, period and subordination type, as
     * DashboardSynchronizer's updates show.
     */
    data class SynchronizeState(val state: CommonState) : MyTeamAction
    /** [isSearch]: the department was found by the search; [listPosition] is its row. */
    data class OpenDepartment(
        val departmentId: DepartmentId,
        val departmentName: String,
        val isSearch: Boolean,
        val listPosition: Int,
        val analyticsSource: String?,
    ) : MyTeamAction
    /**
     * Carries the whole Learner, so its statistic and content come along with the click.
     */
    data class OnLearnerClick(val learner: Learner) : MyTeamAction
    data class OpenSupervisorConversation(val supervisor: Supervisor) : MyTeamAction
    data class OpenLearnerMessengerMenu(val learner: Learner) : MyTeamAction
    /**
     * Takes the department with its learners typed as Learner, the same tree DashboardData holds.
     */
    data class OpenDepartmentMessenger(val department: Department<Learner>) : MyTeamAction
    /**
     * The same MessengerAction type that the OpenMessengerMenu event offers as actions.
     */
    data class ExecuteMessengerAction(val action: MessengerAction) : MyTeamAction
    data class OpenChatCreationWithFilteredEmployees(val employeeIds: List<EmployeeId>) : MyTeamAction
    /**
     * The two request actions differ only in their target, one learner or one department, and both
     * carry an optional analytics source.
     */
    data class OpenSupervisorRequestsForLearner(val selectedLearnerId: EmployeeId, val analyticsSource: String?) : MyTeamAction
    data class OpenSupervisorRequestsForDepartment(val departmentId: DepartmentId, val analyticsSource: String?) : MyTeamAction
    /**
     * An action and an event both named ShowToast exist; this one comes from the screen, while the
     * event goes back to it.
     */
    data class ShowToast(val text: String) : MyTeamAction

    object OpenFilters : MyTeamAction
    /**
     * Opens a single filter on its own, by the standalone type that FiltersState defines.
     */
    data class OpenFilterWithType(val type: FiltersState.StandaloneFilterType) : MyTeamAction
    object ApplyFilters : MyTeamAction
    object ResetFilters : MyTeamAction
    /**
     * The filter state has both a single enrollmentType and an enrollmentTypeV2 list, as
     * GetDashboardDataUseCase reads them; the single and multi actions each carry one
     * EnrollmentTypeFilter value.
     */
    data class UpdateSingleEnrollmentTypeFilter(val filter: EnrollmentTypeFilter) : MyTeamAction
    data class UpdateMultiEnrollmentTypeFilter(val filter: EnrollmentTypeFilter) : MyTeamAction
    data class UpdateSubordinationTypeFilter(val filter: SubordinationTypeFilter) : MyTeamAction
    data class ChangeAttentionSelection(val attentionType: AttentionType) : MyTeamAction

    /**
     * In the learning filter group, open, apply, cancel and delete carry no data, while the
     * selections and the search carry the chosen item or query.
     */
    object OpenLearningFilter : MyTeamAction
    object ApplyLearningFilter : MyTeamAction
    object CancelLearningFilter : MyTeamAction
    object DeleteLearningFilter : MyTeamAction
    data class SelectCourse(val course: LearningFilterItem.Course) : MyTeamAction
    data class SelectTraining(val training: LearningFilterItem.Training) : MyTeamAction
    object SelectAll : MyTeamAction
    /**
     * Only the query goes in; the matching result UpdateLearningFilterOnSearch carries the query
     * together with a list of items.
     */
    data class SearchLearningFilter(val query: String) : MyTeamAction
    /**
     * The courses and trainings sections keep separate expand flags.
     */
    data class UpdateLearningFilterCoursesExpandState(val isExpanded: Boolean) : MyTeamAction
    data class UpdateLearningFilterTrainingsExpandState(val isExpanded: Boolean) : MyTeamAction

    object OpenPeriodFilter : MyTeamAction
    object ApplyPeriodFilter : MyTeamAction
    object CancelPeriodFilter : MyTeamAction
    object ResetPeriodFilter : MyTeamAction
    /**
     * The inner draft takes a whole Period, while start and end dates come separately as
     * ZonedDateTime values.
     */
    data class UpdatePeriodFilterInnerDraft(val filterPeriod: Period) : MyTeamAction
    data class UpdatePeriodFilterStartDate(val date: ZonedDateTime) : MyTeamAction
    data class UpdatePeriodFilterEndDate(val date: ZonedDateTime) : MyTeamAction

    /**
     * Opening and closing the sort both map to the single result SetSortOpen with a flag;
     * ApplySort carries the chosen SortType.
     */
    object OpenSort : MyTeamAction
    object CloseSort : MyTeamAction
    data class ApplySort(val sortType: SortType) : MyTeamAction
    object OpenSearch : MyTeamAction
    object CancelSearch : MyTeamAction
    data class ChangeQuery(val query: String) : MyTeamAction
    /**
     * Uses GroupType, the same type DashboardSynchronizer keeps in the common state's group state.
     */
    data class ChangeGroupType(val type: GroupType) : MyTeamAction
}

/**
 * What the learning dashboard's screens are told once.
 */
sealed interface MyTeamEvent {
    object HideKeyboard : MyTeamEvent
    /**
     * A row index, the kind OpenDepartment carries as listPosition; ScrollToFilter takes a
     * filter's index instead.
     */
    data class ScrollToPosition(val position: Int) : MyTeamEvent
    data class ScrollToFilter(val index: Int) : MyTeamEvent
    /**
     * The error type is non-null here, unlike in CourseInfoDialogViewModel's Error event.
     */
    data class ShowError(val errorType: ApiResult.ErrorType) : MyTeamEvent
    data class ShowToast(val text: String) : MyTeamEvent
    data class OpenMessengerMenu(val actions: List<Action<MessengerAction>>) : MyTeamEvent
    /**
     * The course and training sheets both take the learner as EmployeeInfo, which
     * Learner.toEmployeeInfo produces.
     */
    data class OpenCourseDialog(val course: CourseInfo, val learner: EmployeeInfo) : MyTeamEvent
    data class OpenTrainingDialog(val training: TrainingInfo, val learner: EmployeeInfo) : MyTeamEvent
    /**
     * preselectedEmployees is a set of strings, so an id repeated in it counts once.
     */
    data class OpenSupervisorRequests(
        val coursesRequestsEnabled: Boolean,
        val meetingsRequestsEnabled: Boolean,
        val enrollmentTypeV2Enabled: Boolean,
        val preselectedEmployees: Set<String>,
    ) : MyTeamEvent
}

/**
 * The changes the learning dashboard's state goes through.
 */
sealed interface MyTeamResult {
    object Clear : MyTeamResult
    data class SetGroupChatEnabled(val isEnabled: Boolean) : MyTeamResult
    data class SetSelectedEmployee(val learner: Learner) : MyTeamResult
    /**
     * Unlike the action, the department id may be null, and the name, search flag and row are not
     * kept.
     */
    data class OpenDepartment(val departmentId: DepartmentId?) : MyTeamResult
    data class SynchronizeState(val state: CommonState) : MyTeamResult
    data class SetMyTeamPreloadingState(val isLoading: Boolean) : MyTeamResult
    data class SetSortEnabled(val isEnabled: Boolean) : MyTeamResult
    /**
     * Only a successful ApiResult fits here, so an error cannot become team items; the flag tells
     * whether the subordination filter is visible.
     */
    data class UpdateTeamItems(
        val result: ApiResult.Success<DashboardData>,
        val subordinationFilterVisibility: Boolean,
    ) : MyTeamResult

    /**
     * Which filter sheet the state shows, as a MyTeamState.FilterType.
     */
    data class UpdateFilterStateType(val type: MyTeamState.FilterType) : MyTeamResult
    object ApplyFilterChanges : MyTeamResult
    object ResetFilters : MyTeamResult
    data class UpdateSingleEnrollmentTypeFilter(val filter: EnrollmentTypeFilter) : MyTeamResult
    data class UpdateMultiEnrollmentTypeFilter(val filter: EnrollmentTypeFilter) : MyTeamResult
    data class UpdateSubordinationTypeFilter(val filter: SubordinationTypeFilter) : MyTeamResult
    data class ChangeAttentionSelection(val attentionType: AttentionType) : MyTeamResult

    data class UpdateLearningFilters(val content: List<LearningFilterItem>) : MyTeamResult
    /**
     * The learning filter's apply and revoke carry no data, as do the period filter's apply,
     * revoke and reset below.
     */
    object ApplyLearningFilterChanges : MyTeamResult
    object RevokeLearningFilterChanges : MyTeamResult
    object DeleteLearningFilter : MyTeamResult
    data class UpdateCourseLearningFilterDraft(val course: LearningFilterItem.Course) : MyTeamResult
    data class UpdateTrainingLearningFilterDraft(val training: LearningFilterItem.Training) : MyTeamResult
    /**
     * Carries no item, like SelectAll, which also carries none.
     */
    object UpdateAllLearningFilterDraft : MyTeamResult
    data class UpdateLearningFilterOnSearch(val query: String, val content: List<LearningFilterItem>) : MyTeamResult
    data class UpdateLearningFilterCoursesExpandState(val isExpanded: Boolean) : MyTeamResult
    data class UpdateLearningFilterTrainingsExpandState(val isExpanded: Boolean) : MyTeamResult

    object ApplyPeriodFilterChanges : MyTeamResult
    object RevokePeriodFilterChanges : MyTeamResult
    object ResetPeriodFilterChanges : MyTeamResult
    /**
     * Takes a whole Period; the separate start and end date actions have no result of their own in
     * this list.
     */
    data class UpdatePeriodFilterInnerDraft(val filterPeriod: Period) : MyTeamResult

    data class SetSortOpen(val isOpen: Boolean) : MyTeamResult
    data class ApplySort(val sortType: SortType) : MyTeamResult
    /**
     * The search results mirror the three search actions one for one.
     */
    object OpenSearch : MyTeamResult
    object CancelSearch : MyTeamResult
    data class ChangeQuery(val query: String) : MyTeamResult
}

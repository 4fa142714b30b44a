/*
 * Turns editor actions into reducer results, navigation calls and one-shot events for an editor
 * where learners are combined with either courses or a training session, then checked and sent as
 * requests. execute dispatches every action: selection and expand toggles go straight to reduce,
 * while fetching, applying, going back, checking and sending read the current state through
 * getState. The screen order depends on the source: a default start begins at learner selection
 * and then moves to courses, or to training and session; otherwise courses, or training and
 * session, come first and learners follow. Each branch ends at the submit screen. Fetches load
 * once per list and then preselect the course or training named by the source.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor

import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.LegacyCourseId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CheckConnectionUseCase
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CourseRequestsUseCase
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IEditorSource
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IRequestsEditorRepository
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.TrainingRequestsUseCase
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.TrainingId
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.ItemStateMapper
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.CourseSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.CourseSelectionState.Item.CourseItemState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState.Screen
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.TrainingSelectionState
import javax.inject.Inject

/**
 * Holds no mutable fields of its own, so all screen, selection and loading data lives in
 * RequestsEditorState and changes only through reduce results.
 */
class RequestsEditorExecutor @Inject constructor(
    private val repository: IRequestsEditorRepository,
    private val itemStateMapper: ItemStateMapper,
    private val courseRequestsUseCase: CourseRequestsUseCase,
    private val trainingRequestsUseCase: TrainingRequestsUseCase,
    private val checkConnection: CheckConnectionUseCase,
    private val navigator: ISupervisorRequestsNavigator
) : Executor<RequestsEditorAction, RequestsEditorState, RequestsEditorResult, RequestsEditorEvent>() {

    /**
     * getState is a function rather than a snapshot, so a helper that calls reduce and then
     * getState again sees the updated state. The when is an expression ended by exhaustive, so
     * adding an action type without a branch fails to compile.
     */
    override suspend fun execute(
        action: RequestsEditorAction,
        getState: () -> RequestsEditorState
    ) {
        when (action) {
            is RequestsEditorAction.InitStore -> initStore(action.source, action.preselectedLearnerIds)
            is RequestsEditorAction.ChangeDepartmentExpandedState -> {
                reduce(RequestsEditorResult.ChangeDepartmentExpandedState(action.departmentId))
            }
            is RequestsEditorAction.ChangeLearnerSelection -> {
                reduce(RequestsEditorResult.ChangeLearnerSelection(action.learner, action.isSelected))
            }
            RequestsEditorAction.FetchLearners -> fetchLearners(getState)
            RequestsEditorAction.ApplyLearners -> applyLearners(getState)
            RequestsEditorAction.FetchCourses -> fetchCourses(getState)
            is RequestsEditorAction.ChangeCategoryExpandedState -> {
                reduce(RequestsEditorResult.ChangeCategoryExpandedState(action.categoryId))
            }
            is RequestsEditorAction.ChangeCourseSelection -> {
                reduce(
                    RequestsEditorResult.ChangeCourseSelection(action.course, action.isSelected, action.fromList)
                )
            }
            RequestsEditorAction.ApplyCourses -> applyCourses(getState)
            RequestsEditorAction.FetchTrainings -> fetchTrainings(getState)
            is RequestsEditorAction.ChangeTrainingSelection -> {
                reduce(RequestsEditorResult.ChangeTrainingSelection(action.training, action.isSelected))
            }
            RequestsEditorAction.ApplyTrainings -> openSessionSelection(getState)
            is RequestsEditorAction.SelectSession -> {
                reduce(RequestsEditorResult.SelectSession(action.session))
            }
            RequestsEditorAction.ApplySession -> applySessions(getState)
            RequestsEditorAction.HideErrorDialog -> {
                reduce(RequestsEditorResult.HideErrorDialog)
            }
            RequestsEditorAction.CheckRequests -> checkRequests(getState)
            RequestsEditorAction.SendRequests -> sendRequests(getState)
            RequestsEditorAction.HideSubmitCapacityError -> {
                reduce(RequestsEditorResult.HideSubmitCapacityError)
            }
            RequestsEditorAction.Back -> back(getState)
        }.exhaustive
    }

    /**
     * isDefaultStart is checked before the source type, so a default-start Course or Training
     * source opens at learner selection. Otherwise a Course source opens at course selection and a
     * Training source at training selection. SetScreen is reduced before InitStore stores the
     * source and any preselected learner ids.
     */
    private fun initStore(source: IEditorSource, preselectedLearnerIds: Set<String>?) {
        val screen = when {
            source.isDefaultStart -> Screen.LEARNER_SELECTION
            source is IEditorSource.Course -> Screen.COURSE_SELECTION
            else -> Screen.TRAINING_SELECTION
        }
        reduce(RequestsEditorResult.SetScreen(screen))
        reduce(RequestsEditorResult.InitStore(source, preselectedLearnerIds))
    }

    /**
     * The root screen is the first screen shown for the source. For a default start that is
     * learner selection, and back closes the editor there. For other sources it is course
     * selection or training selection. On any other screen back pops one screen. The Course and
     * else branches behave the same and differ only in which rootScreen they compare against.
     */
    private fun back(getState: () -> RequestsEditorState) {
        val screen = getState().screen
        val source = getState().source
        val rootScreen = when (source) {
            is IEditorSource.Course -> Screen.COURSE_SELECTION
            is IEditorSource.Training -> Screen.TRAINING_SELECTION
        }
        when {
            source.isDefaultStart -> {
                when (screen) {
                    Screen.LEARNER_SELECTION -> {
                        navigator.back()
                    }

                    else -> {
                        reduce(RequestsEditorResult.PopScreen)
                    }
                }
            }

            source is IEditorSource.Course -> {
                when {
                    screen == rootScreen -> {
                        navigator.back()
                    }

                    else -> {
                        reduce(RequestsEditorResult.PopScreen)
                    }
                }
            }

            else -> {
                when {
                    screen == rootScreen -> {
                        navigator.back()
                    }

                    else -> {
                        reduce(RequestsEditorResult.PopScreen)
                    }
                }
            }
        }
    }

    /**
     * Returns early when learner items already exist, so coming back to this screen does not
     * reload. A successful load that maps to an empty list is fetched again on the next
     * FetchLearners. The loading state is set before the suspend call, and a failure is stored by
     * its error type.
     */
    private suspend fun fetchLearners(getState: () -> RequestsEditorState) {
        if (getState().learnerSelectionState.items.isNotEmpty()) return
        reduce(RequestsEditorResult.SetFetchLearnersState)
        when (val result = repository.getSubordinate()) {
            is Result.Success -> {
                val items = itemStateMapper.mapSubordinate(result.data)
                reduce(RequestsEditorResult.UpdateLearnerItemsState(items))
            }

            is Result.Error -> {
                reduce(RequestsEditorResult.SetLearnerErrorState(result.type))
            }
        }
    }

    /**
     * Uses the same load-once guard as learners. After a successful load it preselects the course
     * from the source.
     */
    private suspend fun fetchCourses(getState: () -> RequestsEditorState) {
        if (getState().courseSelectionState.items.isNotEmpty()) return
        reduce(RequestsEditorResult.SetFetchCourseState)
        when (val result = repository.getCourseCategories()) {
            is Result.Success -> {
                val items = itemStateMapper.mapCourseCategories(result.data)
                reduce(RequestsEditorResult.UpdateCourseItemsState(items))
                // Must run after UpdateCourseItemsState, because the reducer can only select a
                // course that is already in the loaded items.
                selectInitDataCourse(getState, items)
            }

            is Result.Error -> {
                reduce(RequestsEditorResult.SetCourseErrorState(result.type))
            }
        }
    }

    /**
     * Mirrors fetchCourses for trainings. The guard checks the trainings list, and the training
     * named by the source is preselected after the items are stored.
     */
    private suspend fun fetchTrainings(getState: () -> RequestsEditorState) {
        if (getState().trainingSelectionState.trainings.isNotEmpty()) return
        reduce(RequestsEditorResult.SetFetchTrainingState)
        when (val result = repository.getTrainings()) {
            is Result.Success -> {
                val trainings = itemStateMapper.mapTrainings(result.data)
                reduce(RequestsEditorResult.UpdateTrainingItemsState(trainings))
                selectInitDataTraining(getState, trainings)
            }

            is Result.Error -> {
                reduce(RequestsEditorResult.SetTrainingErrorState(result.type))
            }
        }
    }

    /**
     * Without a selected training this action does nothing and the screen stays where it is.
     */
    private fun openSessionSelection(getState: () -> RequestsEditorState) {
        if (getState().trainingSelectionState.selectedTraining == null) return
        reduce(RequestsEditorResult.SetScreen(Screen.SESSION_SELECTION))
    }

    /**
     * Acts only for a Course source whose id matches a loaded course. The mapped list can also
     * hold other kinds of items, so only CourseItemState entries are searched. Nothing is selected
     * when the id is absent from the list.
     */
    private fun selectInitDataCourse(
        getState: () -> RequestsEditorState,
        items: List<CourseSelectionState.Item>
    ) {
        val source = getState().source
        val id: LegacyCourseId? = when (source) {
            is IEditorSource.Course -> source.id
            is IEditorSource.Training -> null
        }
        id ?: return
        val courses = items.filterIsInstance<CourseItemState>()
        val course = courses.firstOrNull { it.course.legacyCourseId == id } ?: return
        reduce(RequestsEditorResult.ChangeCourseSelection(course.course, false, true))
    }

    /**
     * For a Training source, selects the first training whose id equals the source id. Any other
     * source, or an id missing from the list, leaves the selection unchanged.
     */
    private fun selectInitDataTraining(
        getState: () -> RequestsEditorState,
        trainings: List<TrainingSelectionState.TrainingItemState>
    ) {
        val source = getState().source
        val id: TrainingId? = when (source) {
            is IEditorSource.Training -> source.id
            else -> null
        }
        id ?: return
        val trainingItem = trainings.find { it.training.id == id } ?: return
        reduce(RequestsEditorResult.ChangeTrainingSelection(trainingItem.training, false))
    }

    /**
     * Requires at least one selected learner. With a default start, learners were picked first, so
     * the next screen depends on the source type. Otherwise learners come last and the flow moves
     * on to submit.
     */
    private fun applyLearners(getState: () -> RequestsEditorState) {
        if (getState().learnerSelectionState.selectedLearners.isEmpty()) return
        val screen = when {
            getState().source.isDefaultStart -> when (getState().source) {
                is IEditorSource.Course ->
                    Screen.COURSE_SELECTION
                is IEditorSource.Training ->
                    Screen.TRAINING_SELECTION
            }
            else -> Screen.SUBMIT
        }
        reduce(RequestsEditorResult.SetScreen(screen))
    }

    /**
     * Requires at least one selected course. A default start already chose learners, so it goes to
     * submit; otherwise learner selection follows.
     */
    private fun applyCourses(getState: () -> RequestsEditorState) {
        if (getState().courseSelectionState.selectedCourses.isEmpty()) return
        val screen = when {
            getState().source.isDefaultStart -> Screen.SUBMIT
            else -> Screen.LEARNER_SELECTION
        }
        reduce(RequestsEditorResult.SetScreen(screen))
    }

    /**
     * A capacity failure shows the error and stays on the session screen. For example, 3 available
     * places and 4 selected learners blocks the move. No session or no capacity counts as enough
     * places, so the flow advances.
     */
    private fun applySessions(getState: () -> RequestsEditorState) {
        if (hasNotAvailablePlaces(getState)) {
            reduce(RequestsEditorResult.ShowCapacityError)
            return
        }
        val screen = when {
            getState().source.isDefaultStart -> Screen.SUBMIT
            else -> Screen.LEARNER_SELECTION
        }
        reduce(RequestsEditorResult.SetScreen(screen))
    }

    /**
     * For a Training source, both a selected training and a selected session are required; if
     * either is missing the method returns without reducing anything. A Course source checks all
     * selected course ids against the learners.
     */
    private suspend fun checkRequests(getState: () -> RequestsEditorState) {
        val learners = getState().learnerSelectionState.selectedLearners
        val learnerIds = learners.map { it.id }
        val source = getState().source
        val result = when (source) {
            is IEditorSource.Training ->
                getState().trainingSelectionState.selectedTraining?.let { training ->
                    getState().trainingSelectionState.sessionSelectionState?.selectedSession?.let { session ->
                        trainingRequestsUseCase.check(training.id, session.id, learnerIds)
                    }
                } ?: return

            is IEditorSource.Course -> {
                val courses = getState().courseSelectionState.selectedCourses
                val courseIds = courses.map { it.id }
                courseRequestsUseCase.check(courseIds, learnerIds)
            }
        }
        // The success data is a Boolean, and the warning is set to its negation, so true clears
        // the warning and false raises it. An error result leaves the current warning unchanged.
        when (result) {
            is Result.Success -> reduce(RequestsEditorResult.SetRequestWarning(!result.data))
            is Result.Error -> {}
        }.exhaustive
    }

    /**
     * The order of steps matters. The capacity check runs only for a Training source and before
     * the connection check, so an over-capacity session shows the submit capacity error even when
     * the device is offline. After that, a missing connection emits an event and nothing is sent.
     */
    private suspend fun sendRequests(getState: () -> RequestsEditorState) {
        val source = getState().source
        if (source is IEditorSource.Training) {
            if (hasNotAvailablePlaces(getState)) {
                reduce(RequestsEditorResult.ShowSubmitCapacityError)
                return
            }
        }
        if (!checkConnection.invoke()) {
            event(RequestsEditorEvent.NoInternetConnection)
            return
        }
        val learners = getState().learnerSelectionState.selectedLearners
        val learnerIds = learners.map { it.id }
        // The completion lambdas emit a snackbar with the text passed to them and then close the
        // editor. For a Training source with no training or session selected, send is never
        // called.
        when (source) {
            is IEditorSource.Training ->
                getState().trainingSelectionState.selectedTraining?.let { training ->
                    getState().trainingSelectionState.sessionSelectionState?.selectedSession?.let { session ->
                        trainingRequestsUseCase.send(training.id, session.id, learnerIds, source) {
                            event(RequestsEditorEvent.ShowSnackbar(it))
                            navigator.back()
                        }
                    }
                }

            is IEditorSource.Course -> {
                val courses = getState().courseSelectionState.selectedCourses
                val courseIds = courses.map { it.id }
                courseRequestsUseCase.send(courseIds, learnerIds, source) {
                    event(RequestsEditorEvent.ShowSnackbar(it))
                    navigator.back()
                }
            }
        }
    }

    /**
     * Returns true only when the selected session reports an available count that is lower than
     * the number of selected learners. For example, with 2 available places, 2 learners gives
     * false and 3 learners gives true. A missing session, capacity or available value yields
     * false.
     */
    private fun hasNotAvailablePlaces(getState: () -> RequestsEditorState): Boolean {
        val available = getState().trainingSelectionState.sessionSelectionState?.selectedSession?.capacity?.available
        val selected = getState().learnerSelectionState.selectedLearners.count()
        return available?.let { selected > it } ?: false
    }
}

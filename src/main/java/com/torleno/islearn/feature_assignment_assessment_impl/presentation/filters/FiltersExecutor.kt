/*
 * Turns filter screen actions into reducer results or navigation. On init it loads the
 * synchronizer's current filters into the screen state. Toggles and reset only change that local
 * copy. Apply writes the edited copy back to the shared synchronizer and then goes back. Close
 * goes back without writing, so the edits made since opening are dropped.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters

import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState
import javax.inject.Inject

/**
 * Edits a copy of the list's filters; applying hands it back to the list and closes the screen.
 */
class FiltersExecutor @Inject constructor(
    private val navigator: IAssignmentAssessmentNavigator,
    private val filterStateSynchronizer: FilterStateSynchronizer,
) : Executor<FiltersAction, FilterState, FiltersResult, FiltersEvent>() {

    override fun onInit() {
        super.onInit()
        // Goes through the reducer rather than setting the state directly, so the SetState branch
        // sorts the options.
        reduce(FiltersResult.SetState(filterStateSynchronizer.state.value))
    }

    override suspend fun execute(action: FiltersAction, getState: () -> FilterState) {
        when (action) {
            is FiltersAction.ToggleOption -> reduce(FiltersResult.ToggleOption(action.type, action.option))
            FiltersAction.Reset -> reduce(FiltersResult.Reset)
            FiltersAction.Apply -> {
                // getState() is read at Apply time, so the saved state includes every toggle
                // reduced so far; saving before back() lets the list see it as it returns.
                filterStateSynchronizer.save(getState())
                navigator.back()
            }
            FiltersAction.Close -> navigator.back()
        }
    }
}

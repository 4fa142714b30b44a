package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hands the list's filters to the filters screen and the chosen ones back to the list.
 */
@FeatureScope
class FilterStateSynchronizer @Inject constructor() {
    private val mState = MutableStateFlow(FilterState.default())

    val state: StateFlow<FilterState> get() = mState

    fun save(state: FilterState) {
        mState.value = state
    }
}

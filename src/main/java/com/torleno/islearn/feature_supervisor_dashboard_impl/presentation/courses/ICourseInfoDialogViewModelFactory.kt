/*
 * Dagger assisted factory that builds a CourseInfoDialogViewModel from a given initial
 * CourseInfoState.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ICourseInfoDialogViewModelFactory {
    fun get(initialState: CourseInfoState): CourseInfoDialogViewModel
}

/*
 * Navigation destination for a training screen. Its fragment factory builds a TrainingFragment
 * from the training and enrollment ids and a screen type derived from two flags.
 */
package com.torleno.islearn.feature_events_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState
import com.torleno.islearn.feature_events_impl.ui.training.TrainingFragment

data class TrainingScreen(
    val trainingId: String,
    val isCatalog: Boolean,
    val isCourse: Boolean,
    val enrollmentId: String?
) : IAppFragmentScreen {
    /**
     * The getter returns a new lambda on each read, and the type is worked out only when that
     * lambda runs.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            val type = getScreenType(isCourse, isCatalog)
            TrainingFragment.newInstance(trainingId, enrollmentId, type)
        }

    private fun getScreenType(isCourse: Boolean, isCatalog: Boolean): TrainingState.ScreenType {
        // isCourse takes precedence: when both flags are true the type is COURSE_TRAINING, and
        // when both are false it is ENROLLED_TRAINING.
        return when {
            (isCourse) -> TrainingState.ScreenType.COURSE_TRAINING
            (isCatalog) -> TrainingState.ScreenType.CATALOG_TRAINING
            else -> TrainingState.ScreenType.ENROLLED_TRAINING
        }
    }
}

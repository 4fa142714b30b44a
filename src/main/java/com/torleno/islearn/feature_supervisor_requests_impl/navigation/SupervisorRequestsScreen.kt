/*
 * Navigation screen opening the supervisor request fragment, configured by a Type that chooses
 * between course and training request creation.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_supervisor_requests_impl.ui.SupervisorRequestFragment
import java.io.Serializable

data class SupervisorRequestsScreen(
    val type: Type,
) : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = {
            SupervisorRequestFragment.newInstance(type = type)
        }

    /**
     * Both variants are plain classes rather than data classes, so equality of two screens
     * compares their Type by reference.
     */
    sealed interface Type : Serializable {
        class CreatingCourseRequests(
            val courseId: Long?,
            val preselectedLearnerIds: Set<String>?,
        ) : Type

        /**
         * Training ids are strings here, unlike the Long course id.
         */
        class CreatingTrainingRequests(
            val trainingId: String?,
            val preselectedLearnerIds: Set<String>?,
        ) : Type

    }
}

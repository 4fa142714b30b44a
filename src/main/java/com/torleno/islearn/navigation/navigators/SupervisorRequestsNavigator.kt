/*
 * Opens supervisor request screens through the root navigator and also exposes back for leaving
 * them. Both editor entries build SupervisorRequestsScreen and differ only in the Type variant,
 * which carries an optional course or training id and an optional set of preselected learners. The
 * two list entries open object screens, so no arguments reach them.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.LearnerRequestsList
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.SupervisorRequestsListScreen
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.SupervisorRequestsScreen
import javax.inject.Inject

class SupervisorRequestsNavigator @Inject constructor(
    private val navigator: RootNavigatorProvider,
) : ISupervisorRequestsNavigator {
    /**
     * A null courseId or preselectedLearnerIds is forwarded inside the Type unchanged; this class
     * adds no fallback.
     */
    override fun openCourseRequestEditor(courseId: Long?, preselectedLearnerIds: Set<String>?) {
        navigator.open {
            SupervisorRequestsScreen(
                type = SupervisorRequestsScreen.Type.CreatingCourseRequests(courseId, preselectedLearnerIds),
            )
        }
    }

    override fun openTrainingRequestEditor(trainingId: String?, preselectedLearnerIds: Set<String>?) {
        navigator.open {
            SupervisorRequestsScreen(
                SupervisorRequestsScreen.Type.CreatingTrainingRequests(trainingId, preselectedLearnerIds),
            )
        }
    }

    override fun openRequestsManaging() {
        navigator.open {
            SupervisorRequestsListScreen
        }
    }

    override fun openLearnerRequests() {
        navigator.open {
            LearnerRequestsList
        }
    }

    override fun back() {
        navigator.back()
    }

}

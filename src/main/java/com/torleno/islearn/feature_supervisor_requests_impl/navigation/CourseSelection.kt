/*
 * Navigation screen that opens the course selection fragment.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.CourseSelectionFragment

object CourseSelection : IAppFragmentScreen {
    /**
     * Each call of the returned lambda creates a new fragment instance through newInstance.
     */
    override val fragmentFactory: () -> Fragment
        get() = { CourseSelectionFragment.newInstance() }
}

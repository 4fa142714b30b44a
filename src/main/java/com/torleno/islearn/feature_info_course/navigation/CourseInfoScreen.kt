/*
 * Navigation screen that holds the course-info parameters and builds its fragment only when the
 * factory is invoked.
 */
package com.torleno.islearn.feature_info_course.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment

data class CourseInfoScreen(
    val contentId: Long,
    val fromCatalog: Boolean,
    val fromPush: Boolean,
    val parentCourseId: Long,
    val withLaunch: Boolean,
) : IAppFragmentScreen {

    /**
     * Each read of this getter returns a new lambda, and each call of that lambda packs the fields
     * into CourseInfoArgs in declaration order and creates a new fragment.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            CourseInfoFragment.newInstance(
                CourseInfoArgs(
                    contentId,
                    fromCatalog,
                    fromPush,
                    parentCourseId,
                    withLaunch
                )
            )
        }
}

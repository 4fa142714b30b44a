/*
 * Describes a navigation destination for the assignment info view. Its four fields match
 * AssignmentInfoArg and are copied into one when the factory runs.
 */
package com.torleno.islearn.feature_assignment_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_assignment_impl.ui.infoview.AssignmentInfoFragment

data class AssignmentInfoScreen(
    val contentId: Long,
    val parentCourseId: Long?,
    val fromCatalog: Boolean,
    val fromPush: Boolean
) : IAppFragmentScreen {
    /**
     * Fields are passed by name. A field added to either class must also be added to the other and
     * mapped here, or the fragment won't receive it.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            AssignmentInfoFragment.newInstance(
                arg = AssignmentInfoArg(
                    contentId = contentId,
                    parentCourseId = parentCourseId,
                    fromCatalog = fromCatalog,
                    fromPush = fromPush
                )
            )
        }
}

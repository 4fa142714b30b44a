/*
 * Turns each enrollment type filter value into localized display text by choosing a string
 * resource, then reading that resource through the held Context.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam

import android.content.Context
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R

class EnrollmentTypeFilterStringMapper(
    private val context: Context
) {
    fun map(enrollmentTypeFilter: EnrollmentTypeFilter): String {
        // This when is an expression with no else branch, so the compiler rejects any enum value
        // that has no resource here.
        val strRes = when (enrollmentTypeFilter) {
            EnrollmentTypeFilter.ALL -> R.string.enrollment_filter_type_all
            EnrollmentTypeFilter.REQUIRED -> R.string.enrollment_filter_type_enrolled
            EnrollmentTypeFilter.CATALOG -> R.string.enrollment_filter_type_catalog
            EnrollmentTypeFilter.ENROLLED_BY_SUPERVISOR -> R.string.enrollment_filter_type_recommendation_of_the_supervisor
            EnrollmentTypeFilter.SELF_ENROLLED -> R.string.enrollment_filter_type_self_registration
            EnrollmentTypeFilter.ASSIGNED_BY_ADMINISTRATOR -> R.string.enrollment_filter_type_assigned_by_administrator
        }

        // getString resolves the text against the Context's current configuration, so the label
        // follows the active locale.
        return context.getString(strRes)
    }
}

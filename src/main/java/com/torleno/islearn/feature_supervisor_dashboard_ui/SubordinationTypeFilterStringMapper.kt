/*
 * Turns a subordination filter into its label, read from string resources through the given
 * Context. The when has no else branch, so it must cover every filter value to compile.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.content.Context
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter

class SubordinationTypeFilterStringMapper(private val context: Context) {

    fun map(subordinationTypeFilter: SubordinationTypeFilter): String {
        val res: Int = when (subordinationTypeFilter) {
            SubordinationTypeFilter.ALL -> R.string.subordination_filter_type_all
            SubordinationTypeFilter.FUNCTIONAL -> R.string.subordination_filter_type_functional
            SubordinationTypeFilter.LINEAR -> R.string.subordination_filter_type_linear
        }
        return context.getString(res)
    }
}

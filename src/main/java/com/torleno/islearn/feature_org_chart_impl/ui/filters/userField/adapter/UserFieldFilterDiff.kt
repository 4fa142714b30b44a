/*
 * Names the item fields whose change triggers a partial rebind of a user field row.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.userField.adapter

internal enum class UserFieldFilterDiff {
    NAME, SELECTED_STATE
}

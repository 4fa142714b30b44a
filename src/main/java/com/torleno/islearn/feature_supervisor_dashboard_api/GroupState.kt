/*
 * Holds the grouping choice and whether grouping is on; default() gives department grouping,
 * switched off.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType

data class GroupState(
    val groupType: GroupType,
    val isGroupingEnabled: Boolean,
) {
    companion object {

        fun default() = GroupState(
            groupType = GroupType.BY_DEPARTMENTS,
            isGroupingEnabled = false
        )
    }
}

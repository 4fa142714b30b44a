/*
 * Implements the API-level attention filter interface for this module's AttentionType, carrying
 * the type, its count and whether it is selected.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType

data class AttentionFilter(
    override val attentionType: AttentionType,
    override val count: Int,
    override val isSelected: Boolean,
) : com.torleno.islearn.feature_supervisor_dashboard_api.AttentionFilter<AttentionType>

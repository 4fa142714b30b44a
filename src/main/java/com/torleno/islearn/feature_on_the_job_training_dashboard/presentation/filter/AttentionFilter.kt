/*
 * Holds one attention-type filter option with its item count and selection flag, typed to this
 * feature's AttentionType.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType

data class AttentionFilter(
    override val attentionType: AttentionType,
    override val count: Int,
    override val isSelected: Boolean,
) : com.torleno.islearn.feature_supervisor_dashboard_api.AttentionFilter<AttentionType>

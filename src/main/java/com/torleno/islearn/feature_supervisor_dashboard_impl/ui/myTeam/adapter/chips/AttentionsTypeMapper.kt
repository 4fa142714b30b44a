/*
 * Maps each AttentionType to a drawable and to a label resource, with one label set for a single
 * learner and another for a department. Every mapping is an exhaustive when, so a new
 * AttentionType must be added in all three before the code compiles. Icons come from this module's
 * resources, labels from the shared dashboard UI resources.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.chips

import com.torleno.islearn.feature_supervisor_dashboard_impl.R
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_ui.IAttentionsTypeMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.R as DashboardUiR

/**
 * The learning dashboard's attention types: each one's icon, and its label for a learner or for a
 * department.
 */
class AttentionsTypeMapper : IAttentionsTypeMapper<AttentionType> {
    override fun getAttentionTypeIconRes(type: AttentionType): Int = when (type) {
        AttentionType.NOT_PASSED -> R.drawable.ic_attention_not_passed
        AttentionType.OVERDUE -> R.drawable.ic_attention_overdue
        AttentionType.EXPIRED_CERTIFICATE -> R.drawable.ic_attention_expired_certificate
        AttentionType.EXPIRING_CERTIFICATE -> R.drawable.ic_attention_expiring_certificate
        AttentionType.NOT_VISIT -> R.drawable.ic_attention_not_visit
    }

    /**
     * isLearner picks the learner wording, and false picks the department wording. For example,
     * OVERDUE with false gives departments_attention_overdue.
     */
    override fun getAttentionTypeTextRes(type: AttentionType, isLearner: Boolean): Int = if (isLearner) {
        when (type) {
            AttentionType.NOT_PASSED -> DashboardUiR.string.learner_attention_not_passed
            AttentionType.OVERDUE -> DashboardUiR.string.learner_attention_overdue
            AttentionType.EXPIRED_CERTIFICATE -> DashboardUiR.string.learner_attention_expired_certificate
            AttentionType.EXPIRING_CERTIFICATE -> DashboardUiR.string.learner_attention_expiring_certificate
            AttentionType.NOT_VISIT -> DashboardUiR.string.learner_attention_not_visit
        }
    } else {
        when (type) {
            AttentionType.NOT_PASSED -> DashboardUiR.string.departments_attention_not_passed
            AttentionType.OVERDUE -> DashboardUiR.string.departments_attention_overdue
            AttentionType.EXPIRED_CERTIFICATE -> DashboardUiR.string.departments_attention_expired_certificate
            AttentionType.EXPIRING_CERTIFICATE -> DashboardUiR.string.departments_attention_expiring_certificate
            AttentionType.NOT_VISIT -> DashboardUiR.string.departments_attention_not_visit
        }
    }
}

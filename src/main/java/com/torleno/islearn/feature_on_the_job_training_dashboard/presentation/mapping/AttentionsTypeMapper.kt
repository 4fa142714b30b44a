/*
 * Gives each attention kind of the dashboard an icon and a text resource for the shared supervisor
 * dashboard UI. NO_RESULT is the only kind that both whens handle. Both are exhaustive
 * expressions, so a new AttentionType entry will not compile here until it gets its own resources.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping

import com.torleno.islearn.feature_on_the_job_training_dashboard.R
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_ui.IAttentionsTypeMapper
import javax.inject.Inject
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * The on-the-job training dashboard's attention: employees without sessions.
 */
class AttentionsTypeMapper @Inject constructor() : IAttentionsTypeMapper<AttentionType> {
    override fun getAttentionTypeIconRes(type: AttentionType): Int = when (type) {
        AttentionType.NO_RESULT -> R.drawable.ic_attention_no_result
    }

    override fun getAttentionTypeTextRes(type: AttentionType, isLearner: Boolean): Int = when (type) {
        // A learner's row gets the wording for an employee, and any other row gets the wording for
        // a department.
        AttentionType.NO_RESULT -> if (isLearner) {
            TrainingR.string.on_the_job_training_dashboard_attention_no_result_employee
        } else {
            TrainingR.string.on_the_job_training_dashboard_attention_no_result_department
        }
    }
}

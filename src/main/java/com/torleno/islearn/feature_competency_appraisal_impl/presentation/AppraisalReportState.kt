/*
 * Holds the UI state of an appraisal report screen: the ids, the loaded URL and which kind of
 * content to show.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.AppraisalReportUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId

/**
 * The private constructor forces every state to start from default() and then change through
 * copy().
 */
data class AppraisalReportState private constructor(
    val sessionId: SessionId,
    val sessionIdComparing: SessionId?,
    val employeeId: EmployeeId,
    val appraisalReportUrl: AppraisalReportUrl?,
    val type: Type,
) {
    enum class Type {
        INIT, CONTENT, NO_INTERNET, SERVER_ERROR
    }

    companion object {
        /**
         * Starts with empty ids, no URL and type INIT. The real ids come from initArgs.
         */
        fun default() = AppraisalReportState(
            sessionId = SessionId(""),
            sessionIdComparing = null,
            employeeId = EmployeeId(""),
            appraisalReportUrl = null,
            type = Type.INIT,
        )
    }
}

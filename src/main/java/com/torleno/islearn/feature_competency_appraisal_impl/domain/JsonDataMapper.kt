/*
 * Turns server JSON for the appraisal feature into domain models. Completed sessions get their ids
 * wrapped and their start and end dates parsed into ZonedDateTime. The two URL results share one
 * JSON shape but are mapped to separate types.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.domain

import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_competency_appraisal_impl.data.json.CompletedSessionJson
import com.torleno.islearn.feature_competency_appraisal_impl.data.json.CompletedSessionResultJson
import com.torleno.islearn.feature_competency_appraisal_impl.data.json.UrlResultJson
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.AppraisalReportUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompetencyRadarUrl
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.CompletedSession
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId

import javax.inject.Inject

class JsonDataMapper @Inject constructor() {

    /**
     * Keeps the server's order; an empty sessions list yields an empty result.
     */
    fun map(json: CompletedSessionResultJson): List<CompletedSession> {
        return json.sessions.map { item ->
            item.toItem()
        }
    }

    /**
     * If either date fails to parse to a value, the !! throws and the whole map call fails, not
     * just this session.
     */
    private fun CompletedSessionJson.toItem(): CompletedSession {
        val sessionId = SessionId(id)

        return CompletedSession(
            sessionId = sessionId,
            name = name,
            startDate = ZonedDateTimeUtils.parseZonedDateTime(startDate)!!,
            endDate = ZonedDateTimeUtils.parseZonedDateTime(endDate)!!,
        )
    }

    /**
     * Both URL mappers copy the same url field; only the target type differs.
     */
    fun mapToCompetencyRadarUrl(json: UrlResultJson): CompetencyRadarUrl {
        return CompetencyRadarUrl(
            url = json.url
        )
    }

    fun mapToAppraisalReportUrl(json: UrlResultJson): AppraisalReportUrl {
        return AppraisalReportUrl(
            url = json.url
        )
    }
}

package com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings

import java.io.Serializable
import org.threeten.bp.ZonedDateTime

data class TrainingId(val value: String) : Serializable

data class SessionId(val value: String)

/** One meeting of a session. */
data class Meeting(val startDate: ZonedDateTime?, val endDate: ZonedDateTime?)

/** The places of a session: all of them and those still free. */
data class Capacity(val total: Int, val available: Int)

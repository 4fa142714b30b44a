package com.torleno.islearn.feature_remark.domain.models

/**
 * Durations in minutes: a psychological test takes a range of time, an intellectual one has a limit.
 */
sealed class RemarkTestType {
    data class Psychological(val minDuration: Int, val maxDuration: Int) : RemarkTestType()

    data class Intellectual(val timeLimit: Int) : RemarkTestType()
}

/*
 * Domain record of one test, holding its id, type, status and question count.
 */
package com.torleno.islearn.feature_remark.domain.models

data class RemarkTest(
    val id: TestId,
    val type: RemarkTestType,
    val status: RemarkTestStatus,
    val questionsCount: Int
)

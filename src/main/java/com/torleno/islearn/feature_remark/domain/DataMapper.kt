/*
 * Converts the server's test list into domain RemarkTest objects and orders them with active tests
 * first. Each JSON item becomes a TestId, a type variant carrying only its own timing fields, and
 * a mirrored status. The output feeds both the list and the count use cases.
 */
package com.torleno.islearn.feature_remark.domain

import com.torleno.islearn.coreutils.ifNull
import com.torleno.islearn.feature_remark.data.json.RemarkTestJson
import com.torleno.islearn.feature_remark.data.json.RemarkTestStatusJson
import com.torleno.islearn.feature_remark.data.json.RemarkTestTypeJson
import com.torleno.islearn.feature_remark.data.json.RemarkTestsListJson
import com.torleno.islearn.feature_remark.domain.models.RemarkTest
import com.torleno.islearn.feature_remark.domain.models.RemarkTestStatus
import com.torleno.islearn.feature_remark.domain.models.RemarkTestType
import com.torleno.islearn.feature_remark.domain.models.TestId

import javax.inject.Inject

internal class DataMapper @Inject constructor() {

    fun map(json: RemarkTestsListJson): List<RemarkTest> {
        // An empty JSON list yields an empty result; each item maps to exactly one RemarkTest.
        return json.list.map { item: RemarkTestJson ->
            val id = TestId(item.id)

            val type = when (item.type) {
                // A psychological test carries a duration range. A missing bound becomes 0, so an
                // item with both bounds null maps to 0..0.
                RemarkTestTypeJson.PSYCHOLOGICAL -> {
                    RemarkTestType.Psychological(
                        minDuration = item.minDuration ?: 0,
                        maxDuration = item.maxDuration ?: 0,
                    )
                }

                // An intellectual test carries only a time limit, and a null limit becomes 0.
                RemarkTestTypeJson.INTELLECTUAL -> {
                    RemarkTestType.Intellectual(
                        timeLimit = item.timeLimit ?: 0,
                    )
                }
            }

            // The statuses are copied one to one. Because this when is an exhaustive expression
            // over the enum, adding a JSON status will not compile until it is mapped here.
            val status = when (item.status) {
                RemarkTestStatusJson.NOT_STARTED -> RemarkTestStatus.NOT_STARTED
                RemarkTestStatusJson.IN_PROGRESS -> RemarkTestStatus.IN_PROGRESS
                RemarkTestStatusJson.FINISHED -> RemarkTestStatus.FINISHED
                RemarkTestStatusJson.EXPIRED -> RemarkTestStatus.EXPIRED
            }

            RemarkTest(
                id = id,
                type = type,
                status = status,
                questionsCount = item.questionsCount,
            )
        }.sortedWith { a, b ->
            val activeStatuses = listOf(RemarkTestStatus.NOT_STARTED, RemarkTestStatus.IN_PROGRESS)
            val inactiveStatuses = listOf(RemarkTestStatus.FINISHED, RemarkTestStatus.EXPIRED)

            // The comparator separates only active from inactive tests and returns 0 within a
            // group. Since sortedWith is stable, server order survives inside each group. For
            // example, FINISHED, NOT_STARTED, EXPIRED, IN_PROGRESS sorts to NOT_STARTED,
            // IN_PROGRESS, FINISHED, EXPIRED.
            when {
                a.status in activeStatuses && b.status in inactiveStatuses -> -1
                a.status in inactiveStatuses && b.status in activeStatuses -> 1
                else -> 0
            }
        }
    }
}

/*
 * Turns one learning track's JSON object into a ParsedLearningTrack and appends it to the caller's
 * list. parseLearningTrack parses the stages array first, and each stage parses its own courses
 * array. The course total is then summed from the parsed stages, so entries skipped for lack of an
 * id are not counted. Only the output lists passed in are changed, and nothing is kept between
 * calls.
 */
package com.torleno.islearn.corecontent.repository.content

import com.google.gson.JsonArray
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.learningTrack.StageId
import com.torleno.islearn.corecontent.domain.learningTrack.StageProgress
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrack
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrackCourse
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrackStage
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonArray
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonBoolean
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonInt
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonLong
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonObject
import com.torleno.islearn.corecontent.repository.utils.JsonUtils.getJsonString
import com.google.gson.JsonObject

internal object LearningTrackJsonDeserializerUtils {

    /**
     * The progress counts stay null when the JSON has no progress object, but fall back to 0 when
     * that object exists and a key is missing, so a caller can tell "not reported" from zero. A
     * null uid becomes an empty string.
     */
    fun parseLearningTrack(
        id: Long,
        uid: String?,
        title: String?,
        description: String?,
        learningTrackJson: JsonObject,
        output: ArrayList<ParsedLearningTrack>
    ) {
        var stages = ArrayList<ParsedLearningTrackStage>()
        parseLearningTrackStages(learningTrackJson.getJsonArray("stages"), stages)
        val progressJson = learningTrackJson.getJsonObject("progress")
        // Counts parsed courses, not JSON entries: two stages holding 3 and 2 courses that have
        // ids give 5.
        val coursesCount: Int = stages.sumBy { it.courses.size }
        output.add(
            ParsedLearningTrack(
                id = LearningTrackId(id),
                uid = uid ?: "",
                title = title,
                description = description,
                completedCoursesCount = progressJson?.let {
                    it.getJsonInt("completedCourseCount") ?: 0
                },
                completedCoursesPercent = progressJson?.let { it.getJsonInt("percent") ?: 0 },
                awardsCertificateOnCompletion = learningTrackJson.getJsonBoolean("awardsCertificateOnCompletion"),
                backgroundImageURL = learningTrackJson.getJsonObject("appearance")?.getJsonString("backgroundImageURL"),
                overdueCoursesCount = progressJson?.let { it.getJsonInt("overdueCourseCount") ?: 0 },
                coursesCount = coursesCount,
                stages = stages
            )
        )
    }

    /**
     * Stages whose id is missing are dropped. The order is the index in the raw JSON array, so
     * skipped entries leave gaps: [A, no id, C] gives A order 0 and C order 2. An element that is
     * not a JSON object makes asJsonObject throw, which aborts the whole parse.
     */
    private fun parseLearningTrackStages(
        stages: JsonArray?,
        output: ArrayList<ParsedLearningTrackStage>
    ) {
        stages?.forEachIndexed { index, element ->
            val stage = element.asJsonObject
            stage.getJsonString("id")?.let { id ->
                var courses = ArrayList<ParsedLearningTrackCourse>()
                parseLearningTrackCourses(
                    stage.getJsonArray("courses"),
                    courses
                )
                output.add(
                    ParsedLearningTrackStage(
                        id = StageId(id),
                        title = stage.getJsonString("title"),
                        isBuiltIn = stage.getJsonBoolean("isBuiltIn"),
                        isAvailable = stage.getJsonBoolean("available"),
                        progress = stage.getJsonString("status")?.let {
                            // An unrecognised status maps to null, and the updater's getProgress
                            // then keeps the stored progress.
                            when (it) {
                                "completed" -> StageProgress.COMPLETED
                                "incomplete" -> StageProgress.INCOMPLETE
                                "in_progress" -> StageProgress.IN_PROGRESS
                                "not_started" -> StageProgress.NOT_STARTED
                                else -> null
                            }
                        },
                        order = index,
                        courses = courses
                    )
                )
            }
        }
    }

    /**
     * Courses keep their raw array index as order, as stages do, and a null courses array leaves
     * the output empty.
     */
    private fun parseLearningTrackCourses(
        courses: JsonArray?,
        output: ArrayList<ParsedLearningTrackCourse>
    ) {
        courses?.forEachIndexed { index, element ->
            val course = element.asJsonObject
            // A course without an id is skipped, and the remaining courses are still parsed
            val courseId = course.getJsonLong("id") ?: return@forEachIndexed
            output.add(
                ParsedLearningTrackCourse(
                    id = courseId,
                    isAvailable = course.getJsonBoolean("available"),
                    accessDate = course.getJsonString("accessDate"),
                    order = index
                )
            )
        }
    }

}

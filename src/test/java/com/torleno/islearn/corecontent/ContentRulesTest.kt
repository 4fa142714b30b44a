/*
 * Checks the content layer's parsing and status rules on hand-written JSON, with no portal or
 * storage involved. parseStatus and parseProgress turn the portal's strings into ContentStatus and
 * progress values. LearningTrackJsonDeserializerUtils fills a list of tracks that the caller
 * passes in. ContentStatusHelper.isCompleted combines a parsed progress with a ViewAttempts count
 * and limit.
 */
package com.torleno.islearn.corecontent

import com.google.gson.JsonParser
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ContentStatusHelper
import com.torleno.islearn.corecontent.domain.viewAttempts.ViewAttempts
import com.torleno.islearn.corecontent.repository.content.ContentJsonDeserializerUtils
import com.torleno.islearn.corecontent.repository.content.LearningTrackJsonDeserializerUtils
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the content sync rests on: how the portal's statuses and progress read. */
class ContentRulesTest {

    @Test
    fun `statuses map by name, completed is complete, anything else is unknown`() {
        assertEquals(ContentStatus.IN_PROGRESS, ContentJsonDeserializerUtils.parseStatus("in_progress"))
        assertEquals(ContentStatus.COMPLETE, ContentJsonDeserializerUtils.parseStatus("completed"))
        assertEquals(ContentStatus.ALREADY_ACCEPTED, ContentJsonDeserializerUtils.parseStatus("already_accepted"))
        // Names outside the mapping, such as archived, fall back to UNKNOWN rather than failing,
        // and so does a null status.
        assertEquals(ContentStatus.UNKNOWN, ContentJsonDeserializerUtils.parseStatus("archived"))
        assertEquals(ContentStatus.UNKNOWN, ContentJsonDeserializerUtils.parseStatus(null))
    }

    @Test
    fun `progress reads numbers sent as text and leaves out what is missing`() {
        val progress = ContentJsonDeserializerUtils.parseProgress(
            JsonParser.parseString("""{"status": "passed", "progress": "87.5", "awardedPercent": 90, "viewedSlides": "3"}""").asJsonObject
        )

        assertEquals(ContentStatus.PASSED, progress.status)
        // The string "87.5" reads as 87.5 and the integer 90 as 90.0, so both JSON forms are
        // accepted.
        assertEquals(87.5, progress.progressValue!!, 0.0)
        assertEquals(90.0, progress.awardedPercent!!, 0.0)
        assertEquals(3, progress.viewedSlides)
        // totalSlides is absent from the JSON and stays null rather than becoming 0.
        assertNull(progress.totalSlides)
    }

    @Test
    fun `a whole number sent as text with a fraction reads as its whole part`() {
        val progress = ContentJsonDeserializerUtils.parseProgress(JsonParser.parseString("""{"passingPercent": "75.5"}""").asJsonObject)

        // The fraction is dropped, not rounded: "75.5" gives 75.
        assertEquals(75, progress.passingPercent)
    }

    @Test
    fun `a track's stage keeps the courses after one that has no id`() {
        val tracks = ArrayList<ParsedLearningTrack>()
        // The parsed track is appended to tracks rather than returned, so the list must be passed
        // in.
        LearningTrackJsonDeserializerUtils.parseLearningTrack(4001, null, null, null,
            JsonParser.parseString("""{"stages": [{"id": "s1", "courses": [{"available": true}, {"id": 1003}]}]}""").asJsonObject, tracks)

        // The course object with no id is skipped and the one after it, 1003, is still kept.
        assertEquals(listOf(1003L), tracks.single().stages.single().courses.map { it.id })
    }

    @Test
    fun `an item is finished when completed, or failed with its attempts used up`() {
        // Builds the status string from the enum's name in lower case (FAILED gives "failed"), so
        // it relies on parseStatus reading those names back.
        fun finished(status: ContentStatus, count: Int, limit: Int) = ContentStatusHelper.isCompleted(
            ContentJsonDeserializerUtils.parseProgress(JsonParser.parseString("""{"status": "${status.name.lowercase()}"}""").asJsonObject),
            ViewAttempts(count, limit),
        )

        assertTrue(finished(ContentStatus.ACCEPTED, 0, 0))
        // FAILED counts as finished only once the count has reached the limit: 3 of 3 is finished,
        // 2 of 3 is not.
        assertTrue(finished(ContentStatus.FAILED, 3, 3))
        assertFalse(finished(ContentStatus.FAILED, 2, 3))
        // A limit of 0 means the attempts never run out.
        assertFalse(finished(ContentStatus.INCOMPLETE, 5, 0))
        // Attempts that are used up do not finish an item whose status is still IN_PROGRESS.
        assertFalse(finished(ContentStatus.IN_PROGRESS, 3, 3))
    }
}

/*
 * Client for the statistics and view-state endpoints; every request goes through BasicApi wrapped
 * in RemoteExceptionHandler with the network state provider. The reads (view state, view key,
 * score) let failures reach the caller. The three save methods go through send, which logs any
 * exception and returns SendStatisticResult(false) instead of throwing. iSpring view statistics
 * are serialized by ISpringStatisticParser; media and SCORM statistics are built by asBody. When a
 * courseId other than null or -1 is given, the path gets the learning path prefix and lpId is
 * added to the parameters.
 */
package com.torleno.islearn.corecontent.repository.progress

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.domain.progress.ContentViewStatistics
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.repository.contentView.ContentViewStateJson
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

/**
 * Views are posted to statistics/view (iSpring content), statistics/media (video, audio and
 * documents) and statistics/scorm as {"items": [{"id", "enrollmentId", "keyAccess", "lastState",
 * "views": [{"id", "time", "is_offline", "stats": [...]}]}]}; the answer is {"isSuccess": true}.
 * The view state and score of an item are read from content/{contentId}/view_state and
 * content/{contentId}/score.
 */
class StatisticsAPI @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val iSpringStatisticsParser: ISpringStatisticParser,
    private val analyticsLogger: IAnalyticsLogger,
) : IStatisticsGateway {

    /**
     * The JSON view state is fetched, then mapped into the domain ContentViewState. For example,
     * courseId 7 gives path learning_path/{lpId}/content/{contentId}/view_state with lpId=7, while
     * -1 gives content/{contentId}/view_state alone.
     */
    override fun getViewState(user: LearnUser, contentId: Long, courseId: Long?): ContentViewState =
        RemoteExceptionHandler(networkStateProvider) {
            BasicApi.get(ContentViewStateJson::class.java, path(VIEW_STATE_PART, courseId), params(contentId, courseId))
        }.asContentViewState()

    /**
     * Sent as a POST; path and parameters follow the same course rule as getViewState.
     */
    override fun generateViewKey(user: LearnUser, contentId: Long, courseId: Long?): GenerateViewKeyResultJson =
        RemoteExceptionHandler(networkStateProvider) {
            BasicApi.post(GenerateViewKeyResultJson::class.java, path(VIEW_KEY_PART, courseId), params(contentId, courseId))
        }

    /**
     * Only this save uses the iSpring parser to build its body.
     */
    override fun saveViewState(user: LearnUser, statistics: ContentViewStatistics): SendStatisticResult =
        send(VIEW_STATISTICS_PART, iSpringStatisticsParser.parse(statistics))

    override fun saveMediaState(user: LearnUser, statistics: ContentViewStatistics): SendStatisticResult =
        send(MEDIA_STATISTICS_PART, statistics.asBody())

    override fun saveScormStat(user: LearnUser, statistics: ContentViewStatistics): SendStatisticResult =
        send(SCORM_STATISTICS_PART, statistics.asBody())

    override fun getContentScore(user: LearnUser, contentId: Long): ScoreDataJson =
        RemoteExceptionHandler(networkStateProvider) {
            // The score path has no learning path variant, so only contentId is sent.
            BasicApi.get(ScoreDataJson::class.java, SCORE_PART, mapOf(CONTENT_ID to contentId.toString()))
        }

    /**
     * Catching here means a failed send reaches the caller as a false result and reaches analytics
     * as a logged exception.
     */
    private fun send(path: String, body: String): SendStatisticResult = try {
        RemoteExceptionHandler(networkStateProvider) {
            BasicApi.post(SendStatisticResult::class.java, path, body = body)
        }
    } catch (e: Exception) {
        analyticsLogger.log(e)
        SendStatisticResult(false)
    }

    /**
     * Each entry's stats are a JSON object or an array of them; arrays are flattened into the
     * view's stats.
     */
    private fun ContentViewStatistics.asBody(): String {
        val stats = JsonArray()
        // Blank stats add nothing. For example, entries with stats [{"x":1}] and {"y":2} give the
        // single stats array [{"x":1},{"y":2}].
        entries.filter { it.stats.isNotBlank() }.forEach { entry ->
            val parsed = JsonParser.parseString(entry.stats)
            if (parsed.isJsonArray) stats.addAll(parsed.asJsonArray) else stats.add(parsed)
        }
        val item = JsonObject().apply {
            addProperty("id", contentId)
            // enrollmentId and, below, contentItemViewId are added only when not null, so they are
            // absent from the JSON rather than written as null.
            enrollmentId?.let { addProperty("enrollmentId", it) }
            addProperty("keyAccess", accessKey)
            addProperty("lastState", lastState)
            add("views", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", statId)
                    addProperty("time", time)
                    // is_offline is sent as 1 only for offline views and left out otherwise.
                    if (offline) addProperty("is_offline", 1)
                    contentItemViewId?.let { addProperty("contentItemViewId", it) }
                    add("stats", stats)
                })
            })
        }
        // The body always holds exactly one item with one view, which wraps the stats of all
        // entries.
        return JsonObject().apply { add("items", JsonArray().apply { add(item) }) }.toString()
    }

    /**
     * Both null and -1 mean the item is opened outside a learning path.
     */
    private fun path(part: String, courseId: Long?) =
        if (courseId == null || courseId == -1L) part else LEARNING_PATH_PREFIX + part

    /**
     * The keys match the {contentId} and {lpId} placeholders used in the paths.
     */
    private fun params(contentId: Long, courseId: Long?): Map<String, String> =
        if (courseId == null || courseId == -1L) {
            mapOf(CONTENT_ID to contentId.toString())
        } else {
            mapOf(CONTENT_ID to contentId.toString(), LP_ID to courseId.toString())
        }

    private fun ContentViewStateJson.asContentViewState() = ContentViewState(
        accessKey = keyAccess,
        lastState = lastState,
        lastViewEndTime = lastViewEndTime,
        contentItemViewId = contentItemViewId,
    )

    companion object {
        private const val CONTENT_ID = "contentId"
        private const val LP_ID = "lpId"
        // Joined in front of a part, giving for example
        // learning_path/{lpId}/content/{contentId}/view_key.
        private const val LEARNING_PATH_PREFIX = "learning_path/{lpId}/"
        private const val VIEW_STATE_PART = "content/{contentId}/view_state"
        private const val VIEW_KEY_PART = "content/{contentId}/view_key"
        private const val SCORE_PART = "content/{contentId}/score"
        private const val VIEW_STATISTICS_PART = "statistics/view"
        private const val MEDIA_STATISTICS_PART = "statistics/media"
        private const val SCORM_STATISTICS_PART = "statistics/scorm"
    }
}

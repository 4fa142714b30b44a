/*
 * Gson model of the content list response. contentList() keeps only the items, learning tracks and
 * training types, and drops the timestamp, the profile-change flag, the sort settings and the last
 * in-progress content.
 */
package com.torleno.islearn.corecontent.repository.content

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrack
import com.torleno.islearn.feature_events_api.types.ParsedTrainingType

data class ContentListJson(
    @SerializedName("timeStamp") val timeStamp: String,
    @SerializedName("user_profile_changed") val isUserProfileChanged: Boolean,
    @SerializedName("sortColumn") val sortColumn: String,
    @SerializedName("orderAsc") val orderAsc: Boolean,
    @SerializedName("items") val contentItems: List<ParsedContentItem>,
    val learningTracks: List<ParsedLearningTrack>,
    val trainingTypes: List<ParsedTrainingType>,
    @SerializedName("sortType") val sortType: String,
    @SerializedName("last_in_progress_content") val lastInProgressContent: LastInProgressContentJson?
) {
    fun contentList(): ParsedContentList {
        return ParsedContentList(contentItems, learningTracks, trainingTypes)
    }
}

/*
 * Builds the JSON body for a complaint request as {"complaints": [...]}, with one object per
 * complaint in input order. Each object holds one key named after the kind of complaint source,
 * whose value is an object that identifies the reported item. After that come an optional type
 * taken from the cause, then text, date and user_id. ComplaintGateway posts the result.
 */
package com.torleno.islearn.feature_terms_of_use.data.gateway

import com.torleno.islearn.feature_terms_of_use.domain.Complaint
import com.torleno.islearn.feature_terms_of_use.domain.ComplaintCause
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class ComplaintRequestBodyCreator @Inject constructor() {

    /**
     * An empty list still gives a valid body, {"complaints": []}.
     */
    fun create(complaints: List<Complaint>): JSONObject {
        return JSONObject().apply {
            put("complaints", JSONArray().apply {
                complaints.forEach { complaint ->
                    put(createComplaintJsonIObject(complaint))
                }
            })
        }
    }

    /**
     * For example, a Review source with contentId 7 and cause SPAM gives {"review": {"uid": 7},
     * "type": "spam", "text": ..., "date": ..., "user_id": ...}.
     */
    private fun createComplaintJsonIObject(complaint: Complaint): JSONObject {
        return JSONObject().apply {
            when (complaint.source) {
                is ComplaintSource.UserData -> {
                    // The inner when narrows the smart-cast source to one of the two UserData
                    // kinds, and each kind gets its own key.
                    when (complaint.source) {
                        is ComplaintSource.UserData.Avatar -> put("avatar", JSONObject().apply {
                            // This nested user_id is the reported user's uid, which is separate
                            // from the top-level user_id written below from complaint.userId.
                            put("user_id", complaint.source.userUid)
                        })

                        is ComplaintSource.UserData.AboutInfoField -> put("user_about_field", JSONObject().apply {
                            put("user_id", complaint.source.userUid)
                        })
                    }
                }

                is ComplaintSource.Content -> {
                    // The title is the key under which the content object is stored in the
                    // complaint object.
                    val title = when (complaint.source) {
                        is ComplaintSource.Content.Review -> "review"
                        is ComplaintSource.Content.Question -> "question"
                        is ComplaintSource.Content.Answer -> "answer"
                        is ComplaintSource.Content.Comment -> "news_comment"
                        is ComplaintSource.Content.ReviewComment -> "course_review_comment"
                    }

                    val contentObject = JSONObject().apply {
                        // Comment and ReviewComment identify their item by comment_id together
                        // with parent ids; every other content kind uses a single uid.
                        when (complaint.source) {
                            is ComplaintSource.Content.Comment -> {
                                put("comment_id", complaint.source.contentId)
                                put("news_item_id", complaint.source.newsItemId)
                            }

                            is ComplaintSource.Content.ReviewComment -> {
                                put("comment_id", complaint.source.contentId)
                                put("review_id", complaint.source.reviewId)
                                put("course_id", complaint.source.courseId)
                            }

                            else -> {
                                put("uid", complaint.source.contentId)
                            }
                        }
                    }
                    put(title, contentObject)
                }

                is ComplaintSource.PublicProfile -> {
                    // A public profile has no identifier in its object; the complaint text goes in
                    // as description, and it is also written again as the top-level text.
                    put("public_profile", JSONObject().apply {
                        put("description", complaint.text)
                    })
                }
            }

            // Any cause outside these five leaves the type key out of the object entirely.
            val type: String? = when (complaint.cause) {
                ComplaintCause.SPAM -> "spam"
                ComplaintCause.VIOLENCE_AND_HOSTILITY -> "violence_and_hostility"
                ComplaintCause.CANDID_IMAGE -> "candid_image"
                ComplaintCause.DECEPTION -> "deception"
                ComplaintCause.OTHER -> "other"
                else -> null
            }

            if (type != null) {
                put("type", type)
            }

            // These three keys are written for every source kind, after the source key.
            put("text", complaint.text)
            put("date", complaint.date)
            put("user_id", complaint.userId)
        }
    }
}

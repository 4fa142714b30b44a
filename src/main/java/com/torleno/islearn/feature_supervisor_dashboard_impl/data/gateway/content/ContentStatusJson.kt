/*
 * Lets Gson read the portal's status strings into constants that map one-to-one, by name, onto the
 * domain ContentStatus.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.content

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus

/**
 * A learner's status in a course or learning track, as the portal names it.
 */
enum class ContentStatusJson {
    @SerializedName("not_started") NOT_STARTED,
    @SerializedName("in_progress") IN_PROGRESS,
    @SerializedName("incomplete") INCOMPLETE,
    @SerializedName("failed") FAILED,
    @SerializedName("passed") PASSED,
    @SerializedName("complete") COMPLETE,
    @SerializedName("locked") LOCKED,
    @SerializedName("pending") PENDING,
    @SerializedName("accepted") ACCEPTED,
    @SerializedName("declined") DECLINED;

    /**
     * valueOf works by name, so ContentStatus needs a constant of each name here; if one is
     * missing, this throws IllegalArgumentException at mapping time.
     */
    fun asContentStatus(): ContentStatus = ContentStatus.valueOf(name)
}

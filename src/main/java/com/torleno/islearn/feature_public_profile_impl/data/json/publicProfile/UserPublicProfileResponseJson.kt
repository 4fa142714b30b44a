/*
 * Gson model of a user's public profile response, combining identity, avatar, supervisor,
 * department, grouped-field, leave-status and award data. Nested lists reuse UpfGroupJson and
 * AwardJson, which in turn nest ProfileFieldJson and AwardImageJson.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_account_api.domain.account.UserLeaveStatusJson

/**
 * login and jobTitle are non-null with no default, while names, avatars, both supervisors and
 * department default to null; awards is nullable rather than defaulting to an empty list like
 * groups.
 */
data class UserPublicProfileResponseJson(
    @SerializedName("id")
    val id: String,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("login")
    val login: String,

    @SerializedName("job_title")
    val jobTitle: String,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("original_avatar_url")
    val originalAvatarUrl: String? = null,

    @SerializedName("supervisor")
    val supervisor: PublicProfileSupervisorJson? = null,

    @SerializedName("co_supervisor")
    val coSupervisor: PublicProfileSupervisorJson? = null,

    @SerializedName("department")
    val department: PublicProfileDepartmentJson? = null,

    @SerializedName("groups")
    val groups: List<UpfGroupJson> = emptyList(),

    @SerializedName("work_leave_status")
    val leaveStatus: UserLeaveStatusJson?,

    @SerializedName("awards")
    val awards: List<AwardJson>?
)

/*
 * Gson model of a profile: name, avatar URL and a policy flag, each possibly null.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.google.gson.annotations.SerializedName

data class ProfileJson(

        @SerializedName("name") val name: String?,
        @SerializedName("userAvatarUrl") val userAvatarUrl: String?,
        @SerializedName("securityPolicyAccepted") val privacyPolicyAccepted: Boolean?
) {
}

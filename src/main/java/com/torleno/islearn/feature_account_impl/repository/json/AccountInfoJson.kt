package com.torleno.islearn.feature_account_impl.repository.json

import com.google.gson.annotations.SerializedName

/**
 * account/info: the account's uid and the regional instance that hosts it.
 */
class AccountInfoJson(
    val id: String?,
    val instance: InstanceJson?
) {
    enum class InstanceJson {
        @SerializedName("global") GLOBAL,
        @SerializedName("eu") EU,
        @SerializedName("ru") RU
    }
}

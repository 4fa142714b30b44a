/*
 * Gson model for the profile form response: a list of greetings, each with an author and text,
 * plus an about text that DataMapper.toForm turns into an empty string when it is null.
 */
package com.torleno.islearn.feature_new_employees_impl.data.json

import com.google.gson.annotations.SerializedName

data class ProfileFormJson(
    @SerializedName("greetings") val greetings: List<GreetingJson>,
    @SerializedName("about") val about: String?,
) {
    /**
     * A null authorAvatarUrl is passed to ProfileForm.Greeting unchanged.
     */
    data class GreetingJson(
        @SerializedName("author_name") val authorName: String,
        @SerializedName("author_avatar_url") val authorAvatarUrl: String?,
        @SerializedName("text") val text: String,
    )
}

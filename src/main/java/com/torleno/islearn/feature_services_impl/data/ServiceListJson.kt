package com.torleno.islearn.feature_services_impl.data

import com.google.gson.annotations.SerializedName

/**
 * The portal's external links, in the order the portal gives them.
 */
data class ServiceListJson(
    @SerializedName("links") val links: List<Link>,
) {
    data class Link(
        @SerializedName("url") val url: String,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String?,
    )
}

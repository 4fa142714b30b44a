/*
 * Models one banner as Gson reads it from JSON, with SerializedName tying each snake_case key to
 * its property.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys text and text_color fill title and titleColor. Every field except id is either
 * nullable or defaults to false.
 */
data class BannerJson(

    @SerializedName("id")
    val id: String,

    @SerializedName("text")
    val title: String?,

    @SerializedName("text_color")
    val titleColor: String?,

    @SerializedName("background_color")
    val backgroundColor: String?,

    @SerializedName("background_image_url")
    val backgroundImageUrl: String?,

    @SerializedName("resource_url")
    val resourceUrl: String?,

    @SerializedName("button_text")
    val buttonText: String?,

    @SerializedName("show_button")
    val isButtonVisible: Boolean = false,

    @SerializedName("is_resource_from_account")
    val isResourceFromAccount: Boolean = false,
)

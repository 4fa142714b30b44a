package com.torleno.islearn.feature_awards_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * Holds the value under the camelCase key "awardImages", which may be null.
 */
internal data class AwardImagesManifestUrlJson(
    @SerializedName("awardImages")
    val url: String?
)

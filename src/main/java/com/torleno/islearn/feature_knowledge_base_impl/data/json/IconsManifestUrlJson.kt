package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** The path, on the account's address, of the folder icon collection; as a string it is the path. */
class IconsManifestUrlJson(
    @SerializedName("manifest_url")
    val manifestUrl: String,
) {
    override fun toString() = manifestUrl
}

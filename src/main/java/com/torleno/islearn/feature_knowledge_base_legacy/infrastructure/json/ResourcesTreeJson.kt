package com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.json

import com.google.gson.annotations.SerializedName

/**
 * The whole resources tree: the root's items sit under tree.children.
 */
class ResourcesTreeJson(
    @SerializedName("tree")
    val root: RootJson,
) {
    class RootJson(
        @SerializedName("children")
        val items: List<ResourcesItemJson>?,
    )
}

/**
 * One node of the tree; url is given for links, children for folders.
 */
class ResourcesItemJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: ResourcesItemTypeJson,
    @SerializedName("title")
    val title: String,
    @SerializedName("date")
    val creationDate: String,
    @SerializedName("size")
    val size: Long,
    @SerializedName("url")
    val linkUrl: String?,
    @SerializedName("children")
    val children: List<ResourcesItemJson>?,
)

/**
 * The address a file is downloaded from.
 */
class GetDownloadUrlJson(
    @SerializedName("url")
    val url: String,
)

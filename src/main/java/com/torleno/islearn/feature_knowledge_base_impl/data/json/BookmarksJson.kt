/*
 * Gson model of the bookmarks response. Its entries differ from those of FolderContentJson by the
 * index key and, for folders, by parentId.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** The user's bookmarked folders and materials, each with its place among the bookmarks. */
class BookmarksJson(
    @SerializedName("folders")
    val folders: List<FolderJson>,
    @SerializedName("materials")
    val materials: List<MaterialJson>,
) {
    /**
     * A bookmarked folder. Here description is declared non-null, while in FolderContentJson it is
     * nullable. iconJson uses the same FolderIconJson as folder content and may be null.
     */
    class FolderJson(
        @SerializedName("id")
        val id: String,
        @SerializedName("parent_id")
        val parentId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("index")
        val index: Int,
        @SerializedName("icon")
        val iconJson: FolderIconJson?,
    )

    /**
     * A bookmarked material. It has the same layout as a material in FolderContentJson, minus
     * description and plus index. contentData is required and thumbnailJson is optional.
     */
    class MaterialJson(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("index")
        val index: Int,
        @SerializedName("size")
        val size: Long,
        @SerializedName("content_data")
        val contentData: ContentDataJson,
        @SerializedName("thumbnail")
        val thumbnailJson: ThumbnailJson?,
    )
}

/*
 * Gson model of one folder's listing. serverSortType says whether the listed order is kept or the
 * items are sorted by name. It and icon are nullable, while both lists are declared non-null.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** A folder's icon, ordering, subfolders and materials. */
class FolderContentJson(
    @SerializedName("icon")
    val icon: FolderIconJson?,
    @SerializedName("sort_type")
    val serverSortType: ServerSortTypeJson?,
    @SerializedName("folders")
    val folders: List<FolderJson>,
    @SerializedName("materials")
    val materials: List<MaterialJson>,
) {
    /**
     * A subfolder entry. Unlike a bookmarked folder, it has no parentId or index, and its
     * description is nullable.
     */
    class FolderJson(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("icon")
        val icon: FolderIconJson?,
    )

    /**
     * A material entry. size is a Long; contentData is declared non-null, and thumbnail is
     * nullable.
     */
    class MaterialJson(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("size")
        val size: Long,
        @SerializedName("content_data")
        val contentData: ContentDataJson,
        @SerializedName("thumbnail")
        val thumbnail: ThumbnailJson?,
    )
}

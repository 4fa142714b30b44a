/*
 * Gson model of one workspace. id, title, materialsCount and rootFolderId are declared non-null.
 * description, designSettings, thumbnailUrl and searchedEntries may be absent, and then they read
 * as null.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_knowledge_base_impl.data.json.search.FullTextSearchEntryJson

/**
 * A workspace; without designSettings it takes the default design. searchedEntries comes only in
 * search results.
 */
class WorkspaceJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("materials_count")
    val materialsCount: Int,
    @SerializedName("root_folder_id")
    val rootFolderId: String,
    @SerializedName("design_settings")
    val designSettings: DesignSettingsJson?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("searched_entries")
    val searchedEntries: List<FullTextSearchEntryJson>?,
) {
    /**
     * The colours come as strings and are not parsed here. overlayOpacity is a Double, and this
     * class sets no range for it.
     */
    class DesignSettingsJson(
        @SerializedName("icon_color")
        val iconColor: String,
        @SerializedName("text_color")
        val textColor: String,
        @SerializedName("overlay_color")
        val overlayColor: String,
        @SerializedName("overlay_opacity")
        val overlayOpacity: Double,
    )
}

/*
 * Gson model of the account's knowledge base design settings. Every level is nullable, so each
 * value needs a fallback wherever it is read.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** The portal's design of the knowledge base; any part may be missing. */
class AccountKnowledgeBaseSettingsJson(
    @SerializedName("settings")
    val settings: SettingsJson?,
) {
    /**
     * Top-level folders and subfolders share FoldersDesignJson, so both read the same two keys.
     */
    class SettingsJson(
        @SerializedName("folders_design")
        val foldersDesign: FoldersDesignJson?,
        @SerializedName("subfolders_design")
        val subfoldersDesign: FoldersDesignJson?,
        @SerializedName("materials_design")
        val materialsDesign: MaterialsDesignJson?,
    )

    /**
     * view is nullable; Gson also yields null for a view string other than COMPACT or VISUAL.
     */
    class FoldersDesignJson(
        @SerializedName("view")
        val view: ViewStateJson?,
        @SerializedName("is_description_enabled")
        val isDescriptionEnabled: Boolean?,
    )

    class MaterialsDesignJson(
        @SerializedName("is_thumbnail_enabled")
        val isThumbnailEnabled: Boolean?,
    )
}

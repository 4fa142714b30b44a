/*
 * Gson model of a search response that keeps its hits in three separate lists: matched materials,
 * matched folders and workspaces, each parsed into its own type.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json.search

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_knowledge_base_impl.data.json.WorkspaceJson

data class SearchedContentJson(
    @SerializedName("contents")
    val contents: List<SearchedMaterialJson>,

    @SerializedName("folders")
    val folders: List<SearchedFolderJson>,

    @SerializedName("workspaces")
    val workspaces: List<WorkspaceJson>
)

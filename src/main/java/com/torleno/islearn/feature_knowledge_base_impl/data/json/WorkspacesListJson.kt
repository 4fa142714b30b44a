/*
 * Gson wrapper for the list under the workspaces key, in the order the portal sends it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

class WorkspacesListJson(
    @SerializedName("workspaces")
    val workspaces: List<WorkspaceJson>,
)

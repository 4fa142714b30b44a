package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/**
 * The server's ids of the knowledge base's folders, materials and workspaces. They are the
 * server's strings as they are, so they go into paths, bundles and the database unchanged.
 */
typealias FolderId = String
typealias MaterialId = String
typealias WorkspaceId = String

fun FolderId(value: String): FolderId = value
fun MaterialId(value: String): MaterialId = value
fun WorkspaceId(value: String): WorkspaceId = value

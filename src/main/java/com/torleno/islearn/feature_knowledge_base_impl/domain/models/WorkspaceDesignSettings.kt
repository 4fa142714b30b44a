package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** A workspace's design: its colours (as "#RRGGBB"), the overlay over its image and the image. */
data class WorkspaceDesignSettings(
    val backgroundColor: String,
    val textColor: String,
    val overlayColor: String,
    val overlayOpacity: Double,
    val thumbnailUrl: String?,
)

package com.torleno.islearn.feature_knowledge_base_impl.ui.common

/** The radii of a shape's four corners, in pixels. */
data class Corners(
    val topLeftCorner: Float,
    val topRightCorner: Float,
    val bottomLeftCorner: Float,
    val bottomRightCorner: Float,
)

package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** An image of the portal's icon collection, as PNG in three scales and as SVG. */
data class IconData(
    val id: String,
    val png: ImagePngScope,
    val svg: String,
)

data class ImagePngScope(
    val x1: String,
    val x2: String,
    val x4: String,
)

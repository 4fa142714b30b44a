/*
 * Pairs an award image type string with the URL of that image.
 */
package com.torleno.islearn.feature_awards_impl.domain

data class DefaultAwardImage(
    val type: String,
    val url: String
)

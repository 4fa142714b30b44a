/*
 * Award data; the image URL and both descriptions may be null.
 */
package com.torleno.islearn.feature_awards_impl.domain

data class Award(
    val id: AwardId,
    val name: String,
    val imageUrl: String?,
    val description: String? = null,
    val personalDescription: String? = null,
)

/*
 * Contract for resolving an award image URL from its type and optional custom URL.
 */
package com.torleno.islearn.feature_awards_api

interface IAwardImageUrlMapper {
    fun map(imageType: String, customImageUrl: String?): String?
}

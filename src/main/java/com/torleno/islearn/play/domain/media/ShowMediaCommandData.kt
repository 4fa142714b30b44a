/*
 * Carries a show-media request: an optional URI string, a doNotAsk flag and a start position.
 */
package com.torleno.islearn.play.domain.media

data class ShowMediaCommandData(
    val uriString: String?,
    val doNotAsk: Boolean,
    val startPos: Int,
)

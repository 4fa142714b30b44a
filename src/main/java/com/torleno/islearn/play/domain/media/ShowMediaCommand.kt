/*
 * Request to start media from a URI at a start position.
 */
package com.torleno.islearn.play.domain.media

data class ShowMediaCommand(val uriString: String?, val doNotAsk: Boolean, val startPos: Int)

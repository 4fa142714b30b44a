/*
 * Review draft values defaulting to empty text and zero rating; Serializable.
 */
package com.torleno.islearn.contentinfo.ui.view.ratecourse

import java.io.Serializable

data class ReviewEditViewState(
    val reviewId: String = "",
    val rating: Float = 0f,
    val text: String = ""
) : Serializable

/*
 * A mutable unsent review; empty() returns rating zero and empty text.
 */
package com.torleno.islearn.feature_reviews_api.domain

data class ReviewDraft(
    var rating: Int = 0,
    var text: String = ""
) {

    companion object {

        fun empty() = ReviewDraft()

    }

}

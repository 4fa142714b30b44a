/*
 * Holds the review screen's state as one immutable value: the current rating and text, the stored
 * draft they are compared with, and the loading and dialog flags.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.state

import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewEditViewState

data class ReviewState(
    val rating: Int,
    val text: String,
    val mode: Mode,
    val draft: ReviewEditViewState,
    val isLoading: Boolean,
    val isEndingCourseDialogVisible: Boolean,
    val contentTitle: String,
) {
    /**
     * A rating of 0 never allows sending. With an empty draft id, any nonzero rating allows it.
     * Otherwise something must change: rating 4 against a draft rating of 4 with the same text
     * gives false.
     */
    val isSendEnabled: Boolean
        get() = when {
            draft.reviewId.isEmpty() -> rating != 0
            else -> (draft.text != text || draft.rating != rating) && rating != 0
        }

    enum class Mode { CREATION, EDIT }

    companion object {
        fun default() = ReviewState(
            rating = 0,
            text = "",
            mode = Mode.CREATION,
            draft = ReviewEditViewState(),
            isLoading = false,
            isEndingCourseDialogVisible = false,
            contentTitle = "",
        )
    }
}

package ispring.islearn.feature_employee_appraisal_impl.presentation.review

/**
 * The form of one review: its address once read, or why it can't be shown.
 */
data class ReviewState(
    val reviewId: String,
    val url: String?,
    val type: Type,
) {
    enum class Type { LOADING, CONTENT, NO_INTERNET, SERVER_ERROR }

    companion object {
        fun default() = ReviewState(reviewId = "", url = null, type = Type.LOADING)
    }
}

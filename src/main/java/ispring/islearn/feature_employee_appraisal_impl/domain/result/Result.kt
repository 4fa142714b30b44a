package ispring.islearn.feature_employee_appraisal_impl.domain.result

/**
 * The outcome of the feature's requests: the data, or why there is none.
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val type: ErrorType) : Result<Nothing>()
}

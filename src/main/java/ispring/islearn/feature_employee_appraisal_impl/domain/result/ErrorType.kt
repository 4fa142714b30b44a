package ispring.islearn.feature_employee_appraisal_impl.domain.result

sealed class ErrorType {
    /** A failure of the device's own, such as nothing to send. */
    data class FeatureLocalError(val message: String) : ErrorType()
    data class ExceptionOccurred(val throwable: Throwable) : ErrorType()
    /** The portal refused the request (4xx). */
    data class ServerDomainError(val code: Int) : ErrorType()
    data class ServerError(val code: Int) : ErrorType()
    data object Unknown : ErrorType()
    data object NoInternetConnection : ErrorType()
}

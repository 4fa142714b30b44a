package com.torleno.islearn.feature_messaging_impl.app

/**
 * A closed set of failures, so a when over it needs no else branch.
 */
sealed class Error {
    object NoConnection : Error()

    class ServerError(val ex: Exception) : Error() // todo Messaging: как обработать

    class ExceptionOccurred(val ex: Exception) : Error() // todo Messaging: как обработать

    // todo Messaging: другие ошибки?
    // ошибка подключения?
}

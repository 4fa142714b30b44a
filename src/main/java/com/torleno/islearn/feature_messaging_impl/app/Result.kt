/*
 * Carries either a successful value or one of this feature's errors.
 */
package com.torleno.islearn.feature_messaging_impl.app

sealed class Result<T> {
    class Success<T>(val data: T): Result<T>()
    class Error(val error: com.torleno.islearn.feature_messaging_impl.app.Error): Result<Nothing>()
}

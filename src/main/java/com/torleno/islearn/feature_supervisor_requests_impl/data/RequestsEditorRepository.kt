/*
 * Implements the editor's data access. Each call switches to the IO context and asks the gateway
 * for learners, course categories or trainings. A success then passes through the matching
 * RequestsEditorPreparer method, while an error is left as it is.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IRequestsEditorRepository
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.RequestsEditorPreparer
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class RequestsEditorRepository @Inject constructor(
    private val gateway: RequestsGateway,
    private val preparer: RequestsEditorPreparer,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IRequestsEditorRepository {

    override suspend fun getSubordinate() = withContext(coroutineContextProvider.io) {
        gateway.getSubordinate().map(preparer::prepare)
    }

    override suspend fun getCourseCategories() = withContext(coroutineContextProvider.io) {
        gateway.getCourseCategories().map(preparer::prepare)
    }

    override suspend fun getTrainings() = withContext(coroutineContextProvider.io) {
        gateway.getTrainings().map(preparer::prepareTrainings)
    }

    /**
     * Only Success data goes through mapper. For an error, the same Error instance is returned, so
     * its details reach the caller unchanged and the mapper never runs.
     */
    private fun <T, R> Result<T>.map(mapper: (T) -> R): Result<R> = when (this) {
        is Result.Success -> Result.Success(mapper(data))
        is Result.Error -> this
    }
}

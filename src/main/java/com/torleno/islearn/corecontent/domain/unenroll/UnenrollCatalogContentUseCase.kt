/*
 * Unenrolls the user from catalog content using the server id of its local enrollment. On server
 * success, it removes the local enrollment record and then refreshes the content list and the
 * catalog. Without an enrollment or server id, it returns an unknown error and makes no server
 * call.
 */
package com.torleno.islearn.corecontent.domain.unenroll

import com.torleno.islearn.corecontent.data.unenroll.UnenrollContentGateway
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.coreremote.result.ApiResult

import javax.inject.Inject

class UnenrollCatalogContentUseCase @Inject constructor(
    private val gateway: UnenrollContentGateway,
    private val localEnrollmentStorage: ILocalEnrollmentStorage,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository
) : IUnenrollCatalogContentUseCase {
    override suspend operator fun invoke(contentId: Long): ApiResult<Unit> {
        val enrollment = localEnrollmentStorage.get(contentId)
        return enrollment?.serverId?.let {
            val result = gateway.unenroll(it)

            // Local state changes only after success, so a failed call leaves the enrollment and
            // the lists untouched and passes its error back unchanged.
            if (result is ApiResult.Success) {
                localEnrollmentStorage.removeByIds(setOf(enrollment.id))
                contentRepository.updateContentList(false, {}, {})
                catalogRepository.updateCatalog(false, {}, {})
            }

            result
        } ?: ApiResult.Error(ApiResult.ErrorType.Unknown)
    }
}

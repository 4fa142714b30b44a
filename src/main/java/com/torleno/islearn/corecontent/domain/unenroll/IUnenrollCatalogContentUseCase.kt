/*
 * Declares withdrawal from catalog content, which returns an ApiResult with no payload.
 */
package com.torleno.islearn.corecontent.domain.unenroll

import com.torleno.islearn.coreremote.result.ApiResult

interface IUnenrollCatalogContentUseCase {
    suspend operator fun invoke(contentId: Long): ApiResult<Unit>
}

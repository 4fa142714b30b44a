/*
 * Contract for refreshing the JS content connector, with success or failure reported as ApiResult.
 */
package com.torleno.islearn.corecontent.domain.downloads

import com.torleno.islearn.coreremote.result.ApiResult

interface IJSConnectorRefresher {
    suspend operator fun invoke(): ApiResult<Unit>
}

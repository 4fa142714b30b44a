package com.torleno.islearn.corecontent.repository.catalog

import com.torleno.islearn.corecontent.domain.model.consts.CatalogStatus

/**
 * The answer to an enrolment or its cancelling: {"success": 1, "status": "access_granted"}.
 */
data class CatalogAssignResultJson(
    val success: Int,
    val status: CatalogStatus?,
) {
    fun toParsed(): CatalogStatus =
        status ?: if (success != 0) CatalogStatus.ACCESS_GRANTED else CatalogStatus.REQUEST_FAILED
}

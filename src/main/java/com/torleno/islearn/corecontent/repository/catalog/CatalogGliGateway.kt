/*
 * Supplies a catalog by fetching one fixed JSON resource through GliApi.get and parsing it into
 * ParsedCatalog.
 */
package com.torleno.islearn.corecontent.repository.catalog

import com.torleno.islearn.corecontent.domain.catalog.ICatalogGateway
import com.torleno.islearn.corecontent.domain.model.consts.CatalogStatus
import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

object CatalogGliGateway : ICatalogGateway {
    /**
     * The result depends only on the fixed resource path. The account and timestamp play no part
     * in the request, so every call asks for the same data.
     */
    override fun getCatalog(
        account: LearnAccountData,
        timestamp: String
    ): ParsedCatalog =
        GliApi.get(
            "mobile_team/trainings_mvp_3/catalog for courses.json",
            ParsedCatalog::class.java
        )

    override fun assign(account: LearnAccountData, contentId: Long): CatalogStatus =
        TODO("assign not implemented")

    override fun cancelAssignment(account: LearnAccountData, contentId: Long): CatalogStatus =
        TODO("cancelAssignment not implemented")
}

/*
 * Supplies the content list by fetching one fixed JSON resource through GliApi.get and parsing it
 * into ContentListJson. Account data and timestamp play no part in the request.
 */
package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

object ContentListGliGateway : IContentListGateway {

    override fun getContentList(
        accountData: LearnAccountData,
        timestamp: String
    ): ContentListJson =
        GliApi.get(
            "mobile_team/trainings_mvp_3/Training for courses+catalog for courses.json",
            ContentListJson::class.java
        )
}

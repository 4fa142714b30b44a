package com.torleno.islearn.feature_awards_api

interface IAwardsLinkHandler {
    /**
     * Обработать ссылку на награду
     */
    fun handle(awardId: String, withBackUp: Boolean)
}

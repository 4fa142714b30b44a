/*
 * Contract for mutable content settings: catalog and content timestamps, connector version,
 * feature switches, download and deletion behaviour, the last in-progress item, list ordering and
 * sorting, plus reset().
 */
package com.torleno.islearn.feature_account_impl.domain

import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent

interface IContentSettings {
    var catalogTimeStamp: String
    var contentTimeStamp: String
    var connectorVersion: Long
    var isCatalogEnabled:Boolean
    var isLearningContentEnabled: Boolean
    var autoDownload: Boolean
    var autoDeleteCompleted: Boolean
    var lastInProgressContent: LastInProgressContent?
    var orderType : Int
    var sortType : String
    var sortAsc : Boolean
    fun reset()
}

/*
 * Mutable settings for content: selected course, material and track ids, sort choices, sync
 * timestamps, download preferences and feature flags, plus reset operations whose exact effect is
 * left to implementers.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent

interface IContentSettings {
    var courseId: Long
    var materialId: Long
    var learningTrackId: Long
    var sortType: String
    var orderType: Int
    var connectorVersion: Long
    var catalogTimeStamp: String
    var contentTimeStamp: String
    var lastInProgressContent: LastInProgressContent
    var autoDeleteCompleted: Boolean
    var autoDownload: Boolean
    var isLearningContentEnabled: Boolean
    var isCatalogEnabled: Boolean
    var sortAsc: Boolean
    fun reset()
    fun resetContentTimeStamp()
    fun resetCatalogTimeStamp()
    fun resetTimestamps()
}

/*
 * Bundles a content item's statistics JSON with its stat and detail id lists, StatisticsType and
 * optional lpId.
 */
package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.progress.StatisticsType

import java.util.ArrayList

import org.json.JSONObject

data class ContentStatisticData(
    val contentId: Long,
    val lpId: Long?,
    val json: JSONObject,
    val statIds: ArrayList<Long>,
    val statDetailIds: ArrayList<Long>,
    val type: StatisticsType
)

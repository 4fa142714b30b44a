package com.torleno.islearn.play.infrastructure

import com.google.gson.JsonParser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.domain.model.interfaces.usecases.IStatisticsPreparer
import javax.inject.Inject

/**
 * The quiz sends its statistics as a JSON object; anything else is logged and not stored.
 */
class OnlineQuizStatisticsPreparer @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger
) : IStatisticsPreparer {
    override fun prepare(statistics: String): String? =
        try {
            JsonParser.parseString(statistics).asJsonObject.toString()
        } catch (e: Exception) {
            analyticsLogger.log(e)
            null
        }
}

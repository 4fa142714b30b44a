package com.torleno.islearn.feature_events_api

import java.io.Serializable

/**
 * Which event screen is shown: a meeting or webinar of the older events API, or a training.
 * It travels inside the activity screen, so it is serializable.
 */
sealed class EventScreenType : Serializable {
    data class LegacyEvent(val type: EventType) : EventScreenType()

    object Training : EventScreenType()
}

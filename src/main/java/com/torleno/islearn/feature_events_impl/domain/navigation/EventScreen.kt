/*
 * Holds the arguments for opening an event as an activity screen: an id, a screen type, catalog
 * and course flags, and an optional enrollment id.
 */
package com.torleno.islearn.feature_events_impl.domain.navigation

import androidx.appcompat.app.AppCompatActivity
import com.torleno.islearn.core_navigation.IAppActivityScreen
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_impl.ui.EventActivity

class EventScreen(
    val id: String,
    val type: EventScreenType,
    val isCatalog: Boolean,
    val isCourse: Boolean = false,
    val enrollmentId: String? = null
) : IAppActivityScreen {
    /**
     * Every instance targets EventActivity, whatever its type or flags.
     */
    override val activityClass: Class<out AppCompatActivity> = EventActivity::class.java
}

package com.torleno.islearn.coreobjectbox.db.analytics

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An analytics event that is still to be sent, with its properties as JSON.
 */
@Entity
data class DbAnalyticsEvent(
    @Id var id: Long = 0,
    var type: String = "",
    var propertiesJson: String = "",
    var userPropertiesJson: String = "",
)

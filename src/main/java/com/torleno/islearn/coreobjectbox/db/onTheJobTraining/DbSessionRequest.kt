package com.torleno.islearn.coreobjectbox.db.onTheJobTraining

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A request about an on-the-job training session that is still to be sent, as JSON; cacheDate is
 * ISO-8601 text.
 */
@Entity
data class DbSessionRequest(
    @Id var id: Long = 0,
    var request: String = "",
    var requestId: String = "",
    var sessionId: String = "",
    var cacheDate: String = "",
)

package com.torleno.islearn.coreobjectbox.db.trainings

enum class DbSessionMeetingStatus(val value: Int) {
    CREATED(Value.CREATED),
    RUNNING(Value.RUNNING),
    ENDED(Value.ENDED);

    /**
     * SessionMeetingStatusConverter stores these numbers, so they must not change.
     */
    object Value {
        const val CREATED = 0
        const val RUNNING = 1
        const val ENDED = 2
    }
}

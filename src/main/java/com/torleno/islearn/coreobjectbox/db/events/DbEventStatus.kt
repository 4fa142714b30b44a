package com.torleno.islearn.coreobjectbox.db.events

enum class DbEventStatus(val value: Int) {
    CREATED(Value.CREATED),
    RUNNING(Value.RUNNING),
    ENDED(Value.ENDED),
    DISABLED(Value.DISABLED);

    /**
     * EventStatusConverter stores these numbers, so they must not change.
     */
    object Value {
        const val CREATED = 0
        const val RUNNING = 1
        const val ENDED = 2
        const val DISABLED = 3
    }
}

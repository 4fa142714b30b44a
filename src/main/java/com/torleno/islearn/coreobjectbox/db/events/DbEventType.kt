package com.torleno.islearn.coreobjectbox.db.events

enum class DbEventType(val value: Int) {
    MEETING(Value.MEETING),
    WEBINAR(Value.WEBINAR);

    /**
     * EventTypeConverter stores these numbers, so they must not change.
     */
    object Value {
        const val MEETING = 0
        const val WEBINAR = 1
    }
}

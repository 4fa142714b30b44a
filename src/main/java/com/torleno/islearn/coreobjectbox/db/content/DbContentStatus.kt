/*
 * Lists the content statuses, each paired with an Int code from the nested Value object. Codes run
 * without gaps from 0 to 14 in declaration order, so each entry's value equals its ordinal.
 */
package com.torleno.islearn.coreobjectbox.db.content

enum class DbContentStatus(val value: Int) {
    UNKNOWN(Value.UNKNOWN),
    NOT_STARTED(Value.NOT_STARTED),
    IN_PROGRESS(Value.IN_PROGRESS),
    INCOMPLETE(Value.INCOMPLETE),
    FAILED(Value.FAILED),
    PASSED(Value.PASSED),
    COMPLETE(Value.COMPLETE),
    NOT_ASSIGNED(Value.NOT_ASSIGNED),
    LOCKED(Value.LOCKED),
    RESTRICTED(Value.RESTRICTED),
    WAITING(Value.WAITING),
    PENDING(Value.PENDING),
    ACCEPTED(Value.ACCEPTED),
    DECLINED(Value.DECLINED),
    ALREADY_ACCEPTED(Value.ALREADY_ACCEPTED),
    ;

    /** Raw values of the entries. */
    object Value {

        /**
         * Codes are explicit, so reordering the entries would break the match between value and
         * ordinal without changing any value.
         */
        const val UNKNOWN = 0
        const val NOT_STARTED = 1
        const val IN_PROGRESS = 2
        const val INCOMPLETE = 3
        const val FAILED = 4
        const val PASSED = 5
        const val COMPLETE = 6
        const val NOT_ASSIGNED = 7
        const val LOCKED = 8
        const val RESTRICTED = 9
        const val WAITING = 10

        const val PENDING = 11

        const val ACCEPTED = 12
        const val DECLINED = 13

        const val ALREADY_ACCEPTED = 14
    }

}

package com.torleno.islearn.coreobjectbox.db.employee

/**
 * The account status of a chat participant. ChatMemberStatusConverter stores the numbers.
 */
enum class DbEmployeeStatus(val value: Int) {
    ACTIVE(Value.ACTIVE),
    INACTIVE(Value.INACTIVE),
    DELETED(Value.DELETED),
    TERMINATED(Value.TERMINATED),
    UNCONFIRMED(Value.UNCONFIRMED);

    object Value {
        const val ACTIVE = 0
        const val INACTIVE = 1
        const val DELETED = 2
        const val TERMINATED = 3
        const val UNCONFIRMED = 4
    }
}

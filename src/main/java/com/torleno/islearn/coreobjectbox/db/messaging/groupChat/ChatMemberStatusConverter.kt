package com.torleno.islearn.coreobjectbox.db.messaging.groupChat

import com.torleno.islearn.coreobjectbox.db.employee.DbEmployeeStatus
import io.objectbox.converter.PropertyConverter

class ChatMemberStatusConverter : PropertyConverter<DbEmployeeStatus, Int> {
    /**
     * A null or unmatched number reads as ACTIVE, and a null status is written as ACTIVE's 0.
     */
    override fun convertToEntityProperty(databaseValue: Int?): DbEmployeeStatus {
        return DbEmployeeStatus.values().find {
            databaseValue != null && it.value == databaseValue
        } ?: DbEmployeeStatus.ACTIVE
    }

    override fun convertToDatabaseValue(entityProperty: DbEmployeeStatus?): Int? {
        return entityProperty?.value ?: DbEmployeeStatus.ACTIVE.value
    }
}

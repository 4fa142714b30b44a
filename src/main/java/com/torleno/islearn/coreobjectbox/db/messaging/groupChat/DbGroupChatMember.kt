package com.torleno.islearn.coreobjectbox.db.messaging.groupChat

import com.torleno.islearn.coreobjectbox.db.employee.DbEmployeeStatus
import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique

/**
 * A member of group chats. A member with a known uid replaces the stored one on put.
 */
@Entity
data class DbGroupChatMember(
    @Id var id: Long = 0,
    @Unique(onConflict = ConflictStrategy.REPLACE)
    var uid: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var login: String = "",
    var avatarUrl: String? = null,
    var departmentName: String? = null,
    var jobTitle: String? = null,
    @Convert(converter = ChatMemberStatusConverter::class, dbType = Int::class)
    var status: DbEmployeeStatus = DbEmployeeStatus.ACTIVE,
)

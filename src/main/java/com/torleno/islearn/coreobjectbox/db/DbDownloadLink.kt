package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

// Для учета связей между закачками
@Entity
class DbDownloadLink(
    @Id var id: Long = 0,
    // Родительская закачка
    var parentType: Int,
    var parentId: Long,
    // Зависимая закачка
    var childType: Int,
    var childId: Long,
    var active: Int
)

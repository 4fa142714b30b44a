/*
 * ObjectBox entity for one catalog item: uid and categoryId are indexed for lookups, and the
 * categoryIds list is stored as one String column through DbCategoriesConverter.
 */
package com.torleno.islearn.coreobjectbox.db.content.catalog

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * With id left at 0, ObjectBox assigns a new id on the first put.
 */
@Entity
data class DbCatalogItem(
    @Id var id: Long = 0,
    @Index var uid: String? = null,
    @Index var categoryId: Long = -1,
    @Convert(
        converter = DbCategoriesConverter::class,
        dbType = String::class,
    ) var categoryIds: List<String>? = null,
    var assigned: Boolean = false,
    var needConfirmation: Boolean = false,
    var waitingForRequestApproving: Boolean = false,
    var titleLower: String = "",
    var isProctoringEnabled: Boolean = false,
)

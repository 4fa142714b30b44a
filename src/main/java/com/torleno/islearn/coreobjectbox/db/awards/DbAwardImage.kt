/*
 * ObjectBox entity holding an image's type and URL, with an ObjectBox-managed Long id.
 */
package com.torleno.islearn.coreobjectbox.db.awards

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DbAwardImage(
    @Id var id: Long = 0,
    var type: String = "",
    var url: String = ""
) {
}

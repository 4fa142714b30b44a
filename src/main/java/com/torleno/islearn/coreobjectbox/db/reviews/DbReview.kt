package com.torleno.islearn.coreobjectbox.db.reviews

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A user's review of a course (contentId); date is the server's ISO-8601 text.
 */
@Entity
class DbReview(
    @Id var id: Long = 0,
    var contentId: Long = 0,
    var deletable: Boolean = false,
    var editable: Boolean = false,
    var serverIdReview: String = "",
    var rating: Int = 0,
    var date: String = "",
    var isDeletedUser: Boolean = false,
    var idUser: Int = 0,
    var userUid: String? = null,
    var text: String? = null,
    var userName: String = "",
    var avatarUrl: String? = null,
    var isEdited: Boolean = false,
    var commentsCount: Int = 0,
    var commentId: String? = null,
    var userFirstName: String? = null,
    var userLastName: String? = null,
    var userLogin: String? = null,
)

package com.torleno.islearn.coreobjectbox.db.questionsAnswers

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import org.threeten.bp.ZonedDateTime

/**
 * An answer to a question (questionId, the question's local id), with its files.
 */
@Entity
class DbAnswer(
    @Id var id: Long = 0,
    var serverId: String = "",
    var questionId: Long = 0,
    var text: String = "",
    var authorId: Long = 0,
    var authorUid: String = "",
    var authorName: String = "",
    var authorAvatarUrl: String? = null,
    var isAuthorDeleted: Boolean = false,
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var creationDate: ZonedDateTime = ZonedDateTime.now(),
    var isConsultant: Boolean = false,
) {
    @JvmField
    var attachments: ToMany<DbQuestionsAnswersAttachment> = ToMany(this, DbAnswer_.attachments)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}

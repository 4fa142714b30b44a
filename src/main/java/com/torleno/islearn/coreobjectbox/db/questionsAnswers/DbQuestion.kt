package com.torleno.islearn.coreobjectbox.db.questionsAnswers

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import org.threeten.bp.ZonedDateTime

/**
 * A question about a content item, or about one of its modules or trainings, with its files.
 */
@Entity
class DbQuestion(
    @Id var id: Long = 0,
    var serverId: String = "",
    var contentId: Long = 0,
    var moduleId: Long? = null,
    var isModuleDeleted: Boolean? = null,
    var trainingId: String? = null,
    var isTrainingDeleted: Boolean? = null,
    var text: String = "",
    var authorId: Long = 0,
    var authorUid: String = "",
    var authorName: String = "",
    var authorAvatarUrl: String? = null,
    var isAuthorDeleted: Boolean = false,
    @Convert(converter = ZonedDateTimeConverter::class, dbType = String::class)
    var date: ZonedDateTime = ZonedDateTime.now(),
) {
    @JvmField
    var attachments: ToMany<DbQuestionsAnswersAttachment> = ToMany(this, DbQuestion_.attachments)

    /** The store this object was read from or put into; its cursor sets it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}

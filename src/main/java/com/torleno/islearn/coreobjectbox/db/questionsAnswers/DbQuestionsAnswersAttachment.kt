package com.torleno.islearn.coreobjectbox.db.questionsAnswers

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A file of a question or an answer; serverId is unique. filePath is set once the file is on the
 * device.
 */
@Entity
class DbQuestionsAnswersAttachment(
    @Id var id: Long = 0,
    var serverId: Long = 0,
    var name: String = "",
    var filePath: String? = null,
)

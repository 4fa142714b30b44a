/*
 * Converts data for the questions-and-answers feature between server JSON, ObjectBox entities,
 * domain list items and outgoing draft payloads, and turns API errors into repository errors.
 * Server questions and answers become entities: missing flags default to false and an unparseable
 * creation date becomes the current time. Stored entities become one flat list in which each
 * question is followed by its answers, and items written by the current user are marked. Drafts
 * and picked attachments become request bodies that carry attachment ids or a file size.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository

import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbAnswer
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestion
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestionsAnswersAttachment
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_questions_answers_api.domain.ModuleId
import com.torleno.islearn.feature_questions_answers_api.domain.TrainingId
import com.torleno.islearn.feature_questions_answers_impl.domain.AnswerId
import com.torleno.islearn.feature_questions_answers_impl.domain.Attachment
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId
import com.torleno.islearn.feature_questions_answers_impl.domain.RepoError
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.QuestionDraft
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.AnswerDraft
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.QuestionsListElement
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AnswerDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AnswerJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AttachmentJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.AttachmentUrlDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.GetQuestionsListResponseJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.QuestionDraftJson
import com.torleno.islearn.feature_questions_answers_impl.repository.json.QuestionJson

import java.io.File

import org.threeten.bp.ZonedDateTime

/**
 * ServerError and Unknown both become RepoError.Unknown; a wrapped exception keeps its error only
 * when it is a DomainException.
 */
fun ApiError.asDomainError(): RepoError {
    return when (this) {
        ApiError.Unknown -> RepoError.Unknown

        ApiError.NoConnection -> RepoError.NoConnection

        ApiError.ServerError -> RepoError.Unknown

        ApiError.AttachmentMaxSizeReached -> RepoError.AttachmentMaxSizeReached

        is ApiError.ExceptionOccurred -> {
            // Binding ex to a local val lets the is check smart-cast it to read e.error.
            when (val e = ex) {
                is DomainException -> RepoError.Domain(e.error)
                else -> RepoError.Unknown
            }
        }
    }
}

//region As Storage Model
fun QuestionJson.asStorageModel(contentId: ContentId): DbQuestion {
    return DbQuestion(
        serverId = id, // id is server question id
        contentId = contentId.value,
        authorId = authorId,
        authorUid = authorUid,
        authorName = authorName,
        authorAvatarUrl = authorAvatarUrl,
        isAuthorDeleted = isAuthorDeleted ?: false,
        date = ZonedDateTimeUtils.parseZonedDateTime(creationDate) ?: ZonedDateTime.now(),
        text = text,
        moduleId = module?.id,
        isModuleDeleted = module?.isDeleted ?: false,
        trainingId = training?.id,
        isTrainingDeleted = training?.isDeleted ?: false
    ).also {
        // Attachments are added after construction, because the constructor call here does not
        // take them.
        it.attachments.addAll(attachments.asStorageModel())
    }
}

fun AnswerJson.asStorageModel(questionId: Long): DbAnswer {
    return DbAnswer(
        serverId = id,
        questionId = questionId,
        authorId = authorId,
        authorUid = authorUid,
        authorName = authorName,
        authorAvatarUrl = authorAvatarUrl,
        isAuthorDeleted = isAuthorDeleted ?: false,
        creationDate = ZonedDateTimeUtils.parseZonedDateTime(creationDate) ?: ZonedDateTime.now(),
        text = text,
        isConsultant = isConsultant
    ).also {
        it.attachments.addAll(attachments.asStorageModel())
    }
}

/**
 * A local id of 0 makes ObjectBox treat the row as new and assign an id on put; the server id is
 * kept in the second field.
 */
fun AttachmentJson.asStorageModel(): DbQuestionsAnswersAttachment =
    DbQuestionsAnswersAttachment(0L, id, name, null)

fun List<AttachmentJson>.asStorageModel(): List<DbQuestionsAnswersAttachment> =
    map { it.asStorageModel() }

fun GetQuestionsListResponseJson.QuestionsInfo.asStorageModel(
    contentId: ContentId
): Map<DbQuestion, List<DbAnswer>> {
    return questions
        ?.associate {
            val question = it.asStorageModel(contentId)
            // question.id is read before the question has been stored, so it does not yet hold a
            // stored id; ObjectBoxQuestionsAnswersStorage.save overwrites each answer's questionId
            // after putting its question. A null questions list gives an empty map, and null
            // answers give an empty list.
            question to (it.answers
                ?.map { answer -> answer.asStorageModel(question.id) }
                ?: emptyList())
        }
        ?: emptyMap()
}
//endregion

//region As Domain Model
fun List<DbQuestionsAnswersAttachment>.asDomainModel(): List<Attachment> =
    map {
        // The stored Long id is narrowed to Int for AttachmentId, and the type is derived from the
        // file name alone.
        Attachment(id = AttachmentId(id = it.id.toInt()), name = it.name, type = it.name.attachmentType())
    }

fun DbQuestion.asDomainModel(): QuestionsListElement.Question =
    QuestionsListElement.Question(
        id = id,
        serverId = serverId,
        authorId = authorId,
        authorUid = authorUid,
        authorName = authorName,
        authorAvatarUrl = authorAvatarUrl,
        isAuthorDeleted = isAuthorDeleted,
        date = date,
        text = text,
        moduleId = moduleId?.let { ModuleId(it) },
        isModuleDeleted = isModuleDeleted ?: false,
        attachments = attachments.asDomainModel(),
        trainingId = trainingId?.let { TrainingId(it) },
        isTrainingDeleted = isTrainingDeleted ?: false
    )

fun DbAnswer.asDomainModel(): QuestionsListElement.Answer =
    QuestionsListElement.Answer(
        id = id,
        serverId = serverId,
        authorId = authorId,
        authorUid = authorUid,
        authorName = authorName,
        authorAvatarUrl = authorAvatarUrl,
        isAuthorDeleted = isAuthorDeleted,
        date = creationDate,
        text = text,
        isConsultant = isConsultant,
        attachments = attachments.asDomainModel(),
    )

/**
 * Example: {Q1: [A1, A2], Q2: []} becomes [Q1, A1, A2, Q2]. Groups follow the map's iteration
 * order, and within a group the answers keep their list order.
 */
fun Map<DbQuestion, List<DbAnswer>>.asDomainModel(userId: Long): List<QuestionsListElement> =
    flatMap {
        val listItem = it.value
            .map { answer -> answer.asDomainModel() }.onEach { answer ->
                answer.isUserAnswer = (answer.authorId == userId)
            }.toMutableList<QuestionsListElement>()
            .apply {
                // Inserting at index 0 puts each question ahead of its own answers.
                this.add(
                    0,
                    it.key.asDomainModel().apply {
                        // Questions get the same ownership flag as answers, by comparing authorId
                        // with userId.
                        this.isUserAnswer = (this.authorId == userId)
                    }
                )
            }

        listItem
    }
//endregion

//region As Api Model
fun QuestionDraft.asApiModel(attachmentsIds: List<Long>) =
    QuestionDraftJson(
        text = text,
        moduleId = moduleId?.value,
        attachmentsIds = attachmentsIds,
        trainingId = trainingId?.value
    )

fun AnswerDraft.asApiModel(attachmentsIds: List<Long>) =
    AnswerDraftJson(
        text = text,
        attachmentsIds = attachmentsIds
    )

fun PickedAttachment.asApiModel() =
    AttachmentUrlDraftJson(
        name = name,
        size = (source as? PickedAttachmentSource.Local)?.path?.let(::File)?.length() ?: 0
    )
//endregion

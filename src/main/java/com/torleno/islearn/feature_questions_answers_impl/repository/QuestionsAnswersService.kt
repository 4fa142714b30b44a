/*
 * Implements the questions and answers service over the portal api, the device storage and the
 * learning path repository. fetch reads the kept questions and replaces them with the portal's
 * when asked to or when none are kept; on failure it returns what is kept together with the error.
 * sendQuestion and sendAnswer first upload every attachment, stopping at the first failure, then
 * create the item and save it. elements joins kept questions with module and training titles, and
 * the work runs on the provider's io context.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository

import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbAnswer
import com.torleno.islearn.coreobjectbox.db.questionsAnswers.DbQuestion
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_questions_answers_impl.analytics.newAnswerSendEvent
import com.torleno.islearn.feature_questions_answers_impl.analytics.newAttachmentDownloadedEvent
import com.torleno.islearn.feature_questions_answers_impl.analytics.newQuestionSentEvent
import com.torleno.islearn.feature_questions_answers_impl.analytics.newQuestionsListRefreshedEvent
import com.torleno.islearn.feature_questions_answers_impl.domain.DownloadAttachmentResult
import com.torleno.islearn.feature_questions_answers_impl.domain.FetchResult
import com.torleno.islearn.feature_questions_answers_impl.domain.IQuestionsAnswersService
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId
import com.torleno.islearn.feature_questions_answers_impl.domain.RepoError
import com.torleno.islearn.feature_questions_answers_impl.domain.RepoResult
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.QuestionDraft
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.imagesCount
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.videosCount
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.AnswerDraft
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.QuestionTitle
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.QuestionsListElement
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The questions and answers of a content: fetched from the portal and kept on the device, asked
 * and answered with their attachments uploaded first, and attachments downloaded.
 */
class QuestionsAnswersService @Inject constructor(
    private val api: IQuestionsAnswersApi,
    private val storage: IQuestionsAnswersStorage,
    private val userProvider: IUserProvider,
    private val learningPathRepository: ILearningPathRepository,
    private val downloadManager: IAttachmentsDownloadManager,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IQuestionsAnswersService {

    /** One fetch at a time: a save wipes the kept answers whose attachments another fetch may still be reading. */
    private val fetching = Mutex()

    /**
     * Without invalidateCache, questions already kept for the content are given without asking the
     * portal.
     */
    override suspend fun fetch(contentId: Long, invalidateCache: Boolean): FetchResult =
        withContext(coroutineContextProvider.io) { fetching.withLock {
            // The repository's ContentId is an alias for the api's.
            val id = ContentId(contentId)
            val kept = storage.getAll(id)
            // Without invalidateCache, a non-empty cache is returned at once; an empty one falls
            // through to the portal, as on a first open.
            if (!invalidateCache && kept.isNotEmpty()) return@withContext FetchResult(elements(kept), null)
            // On failure the kept map, possibly empty, is returned together with the mapped error.
            when (val response = api.getAll(contentId)) {
                is ApiResult.Success -> {
                    // The list and the logged count come from what storage returned after saving.
                    val saved = storage.save(id, response.data.asStorageModel(id))
                    analyticsLogger.log(newQuestionsListRefreshedEvent(saved.size))
                    FetchResult(elements(saved), null)
                }
                is ApiResult.Error -> FetchResult(elements(kept), response.error.asDomainError())
            }
        } }

    override suspend fun sendQuestion(contentId: Long, draft: QuestionDraft): RepoResult<Unit> =
        withContext(coroutineContextProvider.io) {
            // An upload failure leaves the function with its error before createQuestion is
            // called.
            val ids = when (val uploaded = upload(contentId, draft.attachments)) {
                is ApiResult.Success -> uploaded.data
                is ApiResult.Error -> return@withContext RepoResult.Error(uploaded.error.asDomainError())
            }
            when (val response = api.createQuestion(contentId, draft.asApiModel(ids))) {
                is ApiResult.Success -> {
                    storage.save(response.data.asStorageModel(ContentId(contentId)))
                    // Logs the text length, the image and video counts, and whether a module was
                    // chosen.
                    analyticsLogger.log(
                        newQuestionSentEvent(
                            draft.text.length, draft.attachments.imagesCount(), draft.attachments.videosCount(), draft.hasModule()
                        )
                    )
                    RepoResult.Success(Unit)
                }
                is ApiResult.Error -> RepoResult.Error(response.error.asDomainError())
            }
        }

    override suspend fun sendAnswer(
        contentId: Long,
        questionId: String,
        draft: AnswerDraft
    ): RepoResult<List<QuestionsListElement>> = withContext(coroutineContextProvider.io) {
        val ids = when (val uploaded = upload(contentId, draft.attachments)) {
            is ApiResult.Success -> uploaded.data
            is ApiResult.Error -> return@withContext RepoResult.Error(uploaded.error.asDomainError())
        }
        when (val response = api.createAnswer(questionId, draft.asApiModel(ids))) {
            is ApiResult.Success -> {
                // The answer is saved under the kept question's local id, and only when that
                // question is kept. Otherwise the returned list lacks the new answer.
                storage.getQuestion(QuestionId(questionId))?.let { storage.save(response.data.asStorageModel(it.id)) }
                analyticsLogger.log(
                    newAnswerSendEvent(draft.text.length, draft.attachments.imagesCount(), draft.attachments.videosCount())
                )
                // The reply is every kept question of the content, rebuilt, so the caller can
                // replace its whole list.
                RepoResult.Success(elements(storage.getAll(ContentId(contentId))))
            }
            is ApiResult.Error -> RepoResult.Error(response.error.asDomainError())
        }
    }

    /**
     * The flow emits exactly one result per collection and runs on the io context through flowOn.
     */
    override suspend fun downloadAttachment(attachmentId: AttachmentId): Flow<DownloadAttachmentResult> = flow {
        val attachment = storage.getAttachment(attachmentId)
        // The download address is requested before the permission check, so the portal is asked
        // even when permission is missing.
        val url = attachment?.let { api.getAttachmentDownloadUrl(it.serverId) }
        when {
            attachment == null -> emit(DownloadAttachmentResult.Error(RepoError.Unknown))
            !downloadManager.hasPermission() -> emit(DownloadAttachmentResult.PermissionsNeeded)
            url is ApiResult.Error -> emit(DownloadAttachmentResult.Error(url.error.asDomainError()))
            // A successful call with a null address falls through to the else branch as Unknown.
            url is ApiResult.Success && url.data != null -> {
                analyticsLogger.log(newAttachmentDownloadedEvent(File(attachment.name).extension))
                // Only the first download state is read; anything other than Error counts as
                // started.
                when (downloadManager.download(attachment.name, url.data).first()) {
                    is DownloadState.Error -> emit(DownloadAttachmentResult.Error(RepoError.Unknown))
                    else -> emit(DownloadAttachmentResult.DownloadStarted(attachment.name))
                }
            }
            else -> emit(DownloadAttachmentResult.Error(RepoError.Unknown))
        }
    }.flowOn(coroutineContextProvider.io)

    /**
     * Uploads each attachment's file to the address the portal gives for it; the portal's ids of the
     * attachments, in their order.
     */
    private suspend fun upload(contentId: Long, attachments: List<PickedAttachment>): ApiResult<List<Long>> {
        // The portal's attachment ids are collected in the order of the attachments.
        val ids = mutableListOf<Long>()
        attachments.forEach { attachment ->
            val target = when (val response = api.createAttachmentUrl(contentId, attachment.asApiModel())) {
                is ApiResult.Success -> response.data
                is ApiResult.Error -> return response
            }
            // Only files with a local path can be uploaded. A missing url, a missing id or a
            // non-local source fails the whole upload with Unknown, and no further files are
            // uploaded.
            val path = (attachment.source as? PickedAttachmentSource.Local)?.path
            if (target.url == null || target.attachmentId == null || path == null) return ApiResult.Error(ApiError.Unknown)
            when (val uploaded = api.uploadAttachment(target.url, File(path))) {
                is ApiResult.Success -> ids += target.attachmentId
                is ApiResult.Error -> return uploaded
            }
        }
        return ApiResult.Success(ids)
    }

    /**
     * The kept questions with what each is about: the module or training of the content that it
     * names, by its title, or that it is gone.
     */
    private fun elements(kept: Map<DbQuestion, List<DbAnswer>>): List<QuestionsListElement> {
        // -1 stands for no user when nobody is signed in.
        val userId = if (userProvider.isAuthenticated) userProvider.user.id else -1L
        val questions = kept.keys
        // Titles are fetched in one batch for all module ids and in another for all training ids,
        // then keyed by id.
        val modules = learningPathRepository.getMaterialsDescription(questions.mapNotNull { it.moduleId })
            .associate { it.id to it.title }
        val trainings = learningPathRepository.getTrainingsDescription(questions.mapNotNull { it.trainingId })
            .associate { it.id to it.title }
        return kept.asDomainModel(userId).onEach { element ->
            if (element !is QuestionsListElement.Question) return@onEach
            // A training id wins over a module id. A missing title or a deleted flag gives the
            // Deleted variant. For example, trainingId 7 with title "Intro" and not deleted gives
            // Training("Intro"). A question with neither id is about the whole course.
            element.module = when {
                element.trainingId != null -> trainings[element.trainingId.value]
                    ?.takeUnless { element.isTrainingDeleted }?.let { QuestionTitle.Training(it) } ?: QuestionTitle.TrainingDeleted
                element.moduleId != null -> modules[element.moduleId.value]
                    ?.takeUnless { element.isModuleDeleted }?.let { QuestionTitle.Module(it) } ?: QuestionTitle.ModuleDeleted
                else -> QuestionTitle.FullCourse
            }
        }
    }
}

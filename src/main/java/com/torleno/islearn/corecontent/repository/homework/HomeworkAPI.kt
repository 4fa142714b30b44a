/*
 * Talks to the homework endpoints through BasicApi: it fetches attempts, adds and edits attempts,
 * creates attachments, uploads attachment files and gets attachment download URLs. Most calls
 * choose between a plain-content endpoint and a learning-path endpoint, based on whether a course
 * id is present. They then build a parameter map whose keys match the placeholders in the chosen
 * path. Request bodies are serialized by one shared Gson instance and, where a JSONObject body is
 * posted, parsed back into one. Every network call runs inside handle, which passes the block to
 * RemoteExceptionHandler along with the injected network state provider.
 */
package com.torleno.islearn.corecontent.repository.homework

import com.google.gson.Gson
import com.torleno.islearn.corecontent.domain.homework.HomeworkId
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.IUploadAttachmentListener
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import java.io.File
import javax.inject.Inject
import org.json.JSONObject

internal class HomeworkAPI @Inject constructor(
    private val networkStateProvider: INetworkStateProvider
) : IHomeworkGateway {

    /**
     * Maps each HomeworkId to a HomeworkIdJson, serializes the whole list as one JSON array string
     * and posts it. The array that comes back is copied into a new ArrayList, so an empty id list
     * still posts "[]".
     */
    @Throws(LearnAppException::class)
    override fun getAttempts(homeworkIds: List<HomeworkId>): ArrayList<HomeworkAttemptsJson> =
        handle {
            return@handle BasicApi.post(
                Array<HomeworkAttemptsJson>::class.java,
                GET_HOME_WORKS_ATTEMPTS_PART,
                body = mJsonParser.toJson(
                    homeworkIds.map {
                        HomeworkIdJson(it.contentId, it.courseId)
                    }
                )
            ).toCollection(ArrayList())
        }

    @Throws(LearnAppException::class)
    override fun addAttempt(
        attempt: AttemptDraft
    ): AddAttemptResult = handle {
        // Example: a courseId of null or -1 gives ADD_ATTEMPT_PART with only contentId. A courseId
        // of 7 gives ADD_LP_ATTEMPT_PART with lpId "7" and contentId.
        return@handle BasicApi.post(
            clazz = AddAttemptResult::class.java,
            path = if (attempt.courseId.isNotCourse()) ADD_ATTEMPT_PART else ADD_LP_ATTEMPT_PART,
            parameters = attempt.asIdParams(),
            body = attempt.asJsonObject()
        )
    }

    @Throws(LearnAppException::class)
    override fun editAttempt(attempt: AttemptDraft, attemptId: Long): AddAttemptResult = handle {
        // Computed once so that path and parameters always agree: the learning-path path is only
        // used together with an lpId parameter.
        val isNotCourse = attempt.courseId.isNotCourse()
        return@handle BasicApi.post(
            clazz = AddAttemptResult::class.java,
            path = if (isNotCourse) EDIT_ATTEMPT_PART else EDIT_LP_ATTEMPT_PART,
            parameters = if (isNotCourse) mapOf(ATTEMPT_ID to attemptId.toString())
            else mapOf(
                ATTEMPT_ID to attemptId.toString(),
                LP_ID to attempt.courseId.toString()
            ),
            body = attempt.asJsonObject()
        )
    }

    @Throws(LearnAppException::class)
    override fun createAttachment(attachment: Attachment): CreateAttachmentResultJson = handle {
        // The body goes through Gson to a string and is then parsed into a JSONObject; the
        // attachment's own id travels in the body, not in the parameters.
        BasicApi.post(
            CreateAttachmentResultJson::class.java,
            path = when (attachment.courseId.isNotCourse()) {
                true -> CREATE_ATTACH_PART
                false -> CREATE_LP_ATTACH_PART
            },
            parameters = attachment.asIdParams(),
            body = JSONObject(
                mJsonParser.toJson(
                    SendAttachmentJson(
                        title = attachment.title,
                        fileSize = attachment.fileSize,
                        attachmentId = attachment.id
                    )
                )
            )
        )
    }

    @Throws(LearnAppException::class)
    override fun uploadAttachment(file: File, url: String, listener: IUploadAttachmentListener) {
        // The file goes to the caller-supplied url with the listener for progress, and any failure
        // is routed through the same exception handler.
        return handle { BasicApi.uploadAttachmentFile(file, url, listener) }
    }

    @Throws(LearnAppException::class)
    override fun getAttachmentUrl(attachmentId: Long, learningPathId: Long?): UrlJson {
        // Only null selects the content endpoint; this check does not go through isNotCourse, so
        // any non-null learningPathId picks the learning-path URL.
        val (parameters, path) = when (learningPathId) {
            null -> Pair(
                mapOf(ATTACHMENT_ID to attachmentId.toString()),
                CONTENT_ATTACHMENT_PART
            )
            else -> Pair(
                mapOf(
                    ATTACHMENT_ID to attachmentId.toString(),
                    LEARNING_PATH_ID to learningPathId.toString()
                ),
                LEARNING_PATH_ATTACHMENT_PART
            )
        }
        // Path and parameters are chosen before entering handle, so only the GET itself runs
        // inside the exception handler.
        return handle {
            BasicApi.get(UrlJson::class.java, path, parameters)
        }
    }

    /**
     * Converts draft to AttemptJson, then to a JSON string, then to a JSONObject, because
     * BasicApi.post is given a JSONObject body here.
     */
    private fun AttemptDraft.asJsonObject() = JSONObject(mJsonParser.toJson(this.asJson()))
    /**
     * Only the comment and attachment ids go in the body; course and content ids travel as path
     * parameters.
     */
    private fun AttemptDraft.asJson(): AttemptJson = AttemptJson(
        comment = this.comment,
        attachments = this.attachmentsIds
    )

    /**
     * For an attachment, its homeworkId plays the role of contentId in the path.
     */
    private fun Attachment.asIdParams() = mapCourseContentIdToParams(
        courseId = courseId,
        contentId = homeworkId
    )

    private fun AttemptDraft.asIdParams() = mapCourseContentIdToParams(
        courseId = courseId,
        contentId = contentId
    )

    // A missing or -1 course id means the content is not inside a learning path
    private fun Long?.isNotCourse() = this == null || this == -1L

    /**
     * Example: courseId null gives {contentId="5"}, while courseId 3 gives {lpId="3",
     * contentId="5"}.
     */
    private fun mapCourseContentIdToParams(
        courseId: Long?,
        contentId: Long
    ): Map<String, String> =
        when (courseId.isNotCourse()) {
            true -> mapOf(CONTENT_ID to contentId.toString())
            false -> mapOf(
                LP_ID to courseId.toString(),
                CONTENT_ID to contentId.toString()
            )
        }

    /**
     * The block is crossinline because it is invoked inside another lambda, so it cannot return
     * non-locally; callers use return@handle instead.
     */
    private inline fun <T> handle(crossinline block: () -> T): T =
        RemoteExceptionHandler(networkStateProvider) {
            block()
        }

    /**
     * The path templates hold {…} placeholders named after the parameter keys below, and
     * mJsonParser is one Gson shared by all instances.
     */
    companion object {
        private const val ADD_ATTEMPT_PART = "assignment/{contentId}/attempt/add"
        private const val CREATE_ATTACH_PART = "assignment/{contentId}/attempt/attachment/create"
        private const val ADD_LP_ATTEMPT_PART = "assignment/{contentId}/attempt/add/{lpId}"
        private const val CREATE_LP_ATTACH_PART =
            "assignment/{contentId}/attempt/attachment/create/{lpId}"
        private const val EDIT_ATTEMPT_PART = "assignment/attempt/{attemptId}/save"
        private const val EDIT_LP_ATTEMPT_PART = "assignment/attempt/{attemptId}/save/{lpId}"
        private const val CONTENT_ATTACHMENT_PART = "content/attachment/{attachmentId}/download_url"
        private const val LEARNING_PATH_ATTACHMENT_PART =
            "learning_path/{learningPathId}/content/attachment/{attachmentId}/download_url"
        private const val GET_HOME_WORKS_ATTEMPTS_PART = "assignments/attempts"
        private const val CONTENT_ID = "contentId"
        private const val ATTACHMENT_ID = "attachmentId"
        private const val ATTEMPT_ID = "attemptId"
        private const val LP_ID = "lpId"
        private const val LEARNING_PATH_ID = "learningPathId"
        private val mJsonParser = Gson()
    }
}

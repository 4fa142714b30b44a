/*
 * Calls the portal's mobile API gateway for a material's comments. Each method hands
 * requestWrapper a lambda that builds one HttpRequest. Reads and adds also pass a
 * CommentsJsonDataMapper function, whose output type becomes the ApiResult's payload; edit and
 * delete pass none and yield Unit. Every path grows from comments(id), so changing that function
 * moves every endpoint.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.comments

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.api.Prefix
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.json.CommentIdJson
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.json.CommentsListJson
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.json.ReplyListJson
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import org.json.JSONObject
import javax.inject.Inject

/**
 * The comments of a knowledge base material on the portal's gateway: the thread list, a
 * comment's replies, and adding, editing and deleting.
 */
class CommentsGateway @Inject constructor(
    private val requestWrapper: RequestWrapper,
    private val mapper: CommentsJsonDataMapper,
) {
    /**
     * Listing and adding share the comments(id) path; GET here and POST in addComment tell them
     * apart.
     */
    suspend fun getComments(id: MaterialId): ApiResult<CommentList> = requestWrapper(mapper::mapComments) {
        HttpRequest.get(clazz = CommentsListJson::class.java, path = comments(id), prefix = Prefix.MOBILE_API_GATEWAY)
    }

    /**
     * For example, for a commentId whose id is c7, the path is comments(id) followed by
     * /c7/replies.
     */
    suspend fun getReplies(id: MaterialId, commentId: CommentId): ApiResult<ReplyList> = requestWrapper(mapper::mapReplies) {
        HttpRequest.get(clazz = ReplyListJson::class.java, path = replies(id, commentId), prefix = Prefix.MOBILE_API_GATEWAY)
    }

    suspend fun addComment(id: MaterialId, text: String): ApiResult<CommentId> = requestWrapper(mapper::mapCommentId) {
        // The body is a JSON object with one key, text, built by text().
        HttpRequest.post(clazz = CommentIdJson::class.java, path = comments(id), body = text(text), prefix = Prefix.MOBILE_API_GATEWAY)
    }

    suspend fun addReply(id: MaterialId, commentId: CommentId, text: String): ApiResult<CommentId> = requestWrapper(mapper::mapCommentId) {
        HttpRequest.post(clazz = CommentIdJson::class.java, path = replies(id, commentId), body = text(text), prefix = Prefix.MOBILE_API_GATEWAY)
    }

    /**
     * No response class and no mapper are given, which matches the Unit result.
     */
    suspend fun editComment(id: MaterialId, commentId: CommentId, text: String): ApiResult<Unit> = requestWrapper {
        HttpRequest.post(path = "${comments(id)}/${commentId.id}/edit", body = text(text), prefix = Prefix.MOBILE_API_GATEWAY)
    }

    suspend fun deleteComment(id: MaterialId, commentId: CommentId): ApiResult<Unit> = requestWrapper {
        // Deleting also uses POST, with no body, at the comment's /delete path.
        HttpRequest.post(path = "${comments(id)}/${commentId.id}/delete", prefix = Prefix.MOBILE_API_GATEWAY)
    }

    private fun comments(id: MaterialId) = "kb/api/v2/content/$id/comments"

    private fun replies(id: MaterialId, commentId: CommentId) = "${comments(id)}/${commentId.id}/replies"

    /**
     * Each call makes a new JSONObject, so request bodies share no state.
     */
    private fun text(text: String) = JSONObject().put("text", text)
}

/*
 * Implements the knowledge-base gateway as suspend network calls. Each one builds a single request
 * inside the lambda passed to requestWrapper and returns the resulting ApiResult. Most endpoints
 * go through HttpRequest with the mobile API gateway prefix and a class to deserialize into. The
 * two knowledgebase/content calls pass no prefix, and the two icon calls skip HttpRequest and
 * build full URLs from the current user's account URL with AndroidNetworking. The icon calls must
 * run in order, since getIcons takes the manifest that getIconsManifest returns.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data

import com.androidnetworking.AndroidNetworking
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.api.Prefix
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_knowledge_base_impl.data.json.AccountKnowledgeBaseSettingsJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.BookmarksJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.CollectionIconsJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentInfoJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentViewJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.FolderContentJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.IconsManifestUrlJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.RecentContentJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.WorkspacesListJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.search.SearchedContentJson
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IKnowledgeBaseGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId

import javax.inject.Inject

import org.json.JSONObject

/**
 * Holds no state beyond its two injected dependencies, so one instance can serve every call;
 * userProvider is read only when the icon URLs are built.
 */
class KnowledgeGateway @Inject constructor(
    private val userProvider: IUserProvider,
    private val requestWrapper: RequestWrapper,
) : IKnowledgeBaseGateway {

    override suspend fun getWorkspaces(): ApiResult<WorkspacesListJson> = requestWrapper {
        HttpRequest.get(
            clazz = WorkspacesListJson::class.java,
            path = "kb/api/v2/workspaces/list",
            prefix = Prefix.MOBILE_API_GATEWAY
        )
    }


    /**
     * Deserializes into an array class, so the response body is read as a top-level JSON array
     * rather than an object.
     */
    override suspend fun getRecentContent(): ApiResult<Array<RecentContentJson>> =
        requestWrapper {
            HttpRequest.get(
                clazz = Array<RecentContentJson>::class.java,
                path = "kb/api/v2/content/recent",
                prefix = Prefix.MOBILE_API_GATEWAY
            )
        }

    override suspend fun getAccountKnowledgeBaseSettings(): ApiResult<AccountKnowledgeBaseSettingsJson> =
        requestWrapper {
            HttpRequest.get(
                clazz = AccountKnowledgeBaseSettingsJson::class.java,
                path = "kb/api/v2/knowledgebase/settings/design",
                prefix = Prefix.MOBILE_API_GATEWAY
            )
        }

    override suspend fun getIconsManifest(): ApiResult<IconsManifestUrlJson> =
        requestWrapper {
            // Reads userProvider.user.accountUrl on every call rather than caching it, so the URL
            // follows whichever user the provider returns at that moment.
            AndroidNetworking.get("${userProvider.user.accountUrl}/app/api/v1/mobile-resources")
                .build()
                .executeForObject(IconsManifestUrlJson::class.java)
        }

    override suspend fun sendFeedback(
        id: MaterialId,
        feedbackType: FeedbackType,
    ): ApiResult<Unit> =
        requestWrapper {
            HttpRequest.post(
                path = "kb/api/v2/content/$id/feedback",
                body = JSONObject().apply {
                    // Only POSITIVE and NEGATIVE add the nested feedback object; for any other
                    // FeedbackType the POST is still sent, with an empty JSON object as its body.
                    when (feedbackType) {
                        FeedbackType.POSITIVE, FeedbackType.NEGATIVE ->
                            put("feedback", JSONObject().apply {
                                // Sends the enum constant's name, so the value on the wire is
                                // exactly, for example, NEGATIVE, and renaming a constant changes
                                // the request.
                                put("feedback_type", feedbackType.name)
                            })
                        else -> Unit
                    }
                },
                prefix = Prefix.MOBILE_API_GATEWAY
            )
        }

    override suspend fun getIcons(manifestUrl: IconsManifestUrlJson): ApiResult<CollectionIconsJson> = requestWrapper {
        // The manifest is inserted by string interpolation, that is through its toString, and is
        // appended straight after accountUrl with no separator between them.
        AndroidNetworking.get("${userProvider.user.accountUrl}$manifestUrl")
            .build()
            .executeForObject(CollectionIconsJson::class.java)
    }

    //region Folder Contents
    override suspend fun getFolderContent(id: FolderId): ApiResult<FolderContentJson> = requestWrapper {
        HttpRequest.get(
            clazz = FolderContentJson::class.java,
            path = "kb/api/v2/tree/$id/children",
            prefix = Prefix.MOBILE_API_GATEWAY
        )
    }
    //endregion Folder Contents

    //region Search
    override suspend fun search(query: String): ApiResult<SearchedContentJson> =
        requestWrapper {
            // The query travels in the JSON body under search_string rather than in the path, so
            // it needs no URL encoding, and an empty query is sent as it is.
            HttpRequest.post(
                clazz = SearchedContentJson::class.java,
                path = "kb/api/v2/tree/search",
                body = JSONObject().put("search_string", query),
                prefix = Prefix.MOBILE_API_GATEWAY
            )
        }
    //endregion Search

    override suspend fun getContentView(id: MaterialId): ApiResult<ContentViewJson> =
        requestWrapper {
            // Like getContentInfo, this passes no prefix, unlike the kb/api/v2 calls, so it relies
            // on whatever default HttpRequest.get applies.
            HttpRequest.get(
                clazz = ContentViewJson::class.java,
                path = "knowledgebase/content/$id/view"
            )
        }

    override suspend fun getContentInfo(contentId: String): ApiResult<ContentInfoJson> =
        requestWrapper {
            HttpRequest.get(
                clazz = ContentInfoJson::class.java,
                path = "knowledgebase/content/$contentId/info"
            )
        }

    //region Bookmarks
    override suspend fun getBookmarks(): ApiResult<BookmarksJson> = requestWrapper {
        HttpRequest.get(
            clazz = BookmarksJson::class.java,
            path = "kb/api/v2/tree/bookmarks", prefix = Prefix.MOBILE_API_GATEWAY
        )
    }

    /**
     * Adding and removing a bookmark are separate POSTs with no body and no response class; the
     * bookmark id travels only in the path, and the result carries no data.
     */
    override suspend fun addBookmark(bookmarkId: String): ApiResult<Unit> = requestWrapper {
        HttpRequest.post(
            path = "kb/api/v2/tree/bookmark/$bookmarkId/add",
            prefix = Prefix.MOBILE_API_GATEWAY
        )
    }

    override suspend fun removeBookmark(bookmarkId: String): ApiResult<Unit> = requestWrapper {
        HttpRequest.post(
            path = "kb/api/v2/tree/bookmark/$bookmarkId/remove",
            prefix = Prefix.MOBILE_API_GATEWAY
        )
    }
    //endregion Bookmarks
}

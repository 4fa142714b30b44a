/*
 * Fetches content lists from the server in two ways: everything changed since a timestamp, or the
 * items for a set of ids sent as indexed query parameters. Both calls go through
 * RemoteExceptionHandler.invoke with the current offline flag and return the body that BasicApi
 * parses into the given class.
 */
package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

import javax.inject.Inject

class ContentListGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
) : IContentListGateway {
    override fun getContentList(timestamp: String): ContentListJson {
        return RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            BasicApi.get(
                ContentListJson::class.java,
                "content/0/since/{$TIMESTAMP}",
                mapOf(TIMESTAMP to timestamp)
            )
        }
    }

    override fun getContentList(contentIds: List<Long>, timestamp: String): ContentItemsJson {
        return RemoteExceptionHandler.invoke(networkStateProvider.isOffline()) {
            // The ids are sent as query parameters under the keys "course_ids[0]", "course_ids[1]", ...
            BasicApi.get(
                ContentItemsJson::class.java,
                "courses/since/0",
                queryParams = contentIds.asQueryParams()
            )
        }
    }

    /**
     * Example: [5, 9] gives {course_ids[0]=5, course_ids[1]=9}. An empty list gives an empty map,
     * and a repeated id still gets its own key because the index differs.
     */
    private fun List<Long>.asQueryParams(): Map<String, String> {
        return this.mapIndexed { index, id -> "course_ids[$index]" to id.toString() }.toMap()
    }

    companion object {
        private const val TIMESTAMP = "timestamp"
    }
}

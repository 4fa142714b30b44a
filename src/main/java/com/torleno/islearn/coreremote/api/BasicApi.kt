/*
 * Sends synchronous requests to the portal with AndroidNetworking. Most public calls go through
 * accountRequestsManager, which supplies the signed-in user's address, headers and tag; the others
 * take a LearnAccountData and use its values directly. Both paths build the request in builder,
 * execute it and pass the reply to updateApiVersion, and the typed calls unwrap it with asObject.
 * Uploads report to a listener instead of returning a value. accountRequestsManager must be set
 * before any call that uses it, and until setUserAgent runs, the User-Agent header is empty.
 */
package com.torleno.islearn.coreremote.api

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.auth.IApiVersionObservable
import com.torleno.islearn.coreremote.extensions.accountHeaders
import com.torleno.islearn.coreremote.extensions.accountTag
import com.torleno.islearn.coreremote.extensions.asObject
import com.torleno.islearn.coreremote.extensions.getRequestHeaders
import com.torleno.islearn.coreremote.extensions.getRequestTag
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import java.io.File
import org.json.JSONObject

/**
 * The portal's API: where a path is served, the headers every request carries, and synchronous
 * requests that return the parsed reply or throw [LearnAppException]. Parameters and query
 * parameters fill the path's `{name}` placeholders; those that name none go to the query.
 */
object BasicApi {
    private const val ACCEPT_VERSIONS = "X-Accept-Versions"

    /**
     * Empty until setUserAgent is called; baseHeaders reads it anew on each request.
     */
    private var userAgent = ""

    /** Runs the requests of the signed-in user. */
    lateinit var accountRequestsManager: IAccountRequestsManager

    /**
     * The JvmName keeps this getter from clashing with getAccountRequestManager below. Both return
     * the same lateinit manager, so reading either before it is set throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("accountRequestManager")
    val accountRequestManager: IAccountRequestsManager get() = accountRequestsManager

    fun getAccountRequestManager() = accountRequestsManager

    /** Told the API versions the portal reports. */
    var versionObservable: IApiVersionObservable? = null

    /**
     * A new map on each read, so a changed user agent reaches the next request; the JvmName avoids
     * a clash with getBaseHeaders.
     */
    @get:JvmName("baseHeaders")
    val baseHeaders: Map<String, String> get() = mapOf("User-Agent" to userAgent)

    fun getBaseHeaders() = baseHeaders

    fun setUserAgent(userAgent: String) {
        this.userAgent = userAgent
    }

    /**
     * Puts a slash between accountUrl and prefix.path, then appends path right after prefix.path,
     * so path must carry any separator it needs.
     */
    fun getUrl(accountUrl: String, path: String, prefix: Prefix = Prefix.API) = "$accountUrl/${prefix.path}$path"

    /** Passes on the API versions a reply of the portal reports, 406 replies included. */
    fun updateApiVersion(response: ANResponse<*>) {
        // Nothing happens when the reply has no OkHttp response or no such header, or when no
        // observable is set.
        response.okHttpResponse?.header(ACCEPT_VERSIONS)?.let { versionObservable?.updateSupportedMAPIVersions(it) }
    }

    /**
     * Parameters and query parameters are merged before builder splits them, so a key present in
     * both maps ends up with the queryParams value.
     */
    fun <T> get(
        clazz: Class<T>,
        path: String,
        parameters: Map<String, String>? = null,
        queryParams: Map<String, String>? = null,
    ): T = request<T>("GET", clazz, path, parameters, queryParams).asObject()

    fun <T> post(clazz: Class<T>, path: String, parameters: Map<String, String>? = null, body: Any? = null): T =
        request<T>("POST", clazz, path, parameters, body = body).asObject()

    fun <T> put(clazz: Class<T>, path: String, parameters: Map<String, String>? = null, body: Any? = null): T =
        request<T>("PUT", clazz, path, parameters, body = body).asObject()

    /** A request of the signed-in user; the reply is not checked. */
    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun <T> request(
        method: String,
        clazz: Class<*>,
        path: String,
        parameters: Map<String, String>? = null,
        queryParams: Map<String, String>? = null,
        body: Any? = null,
        prefix: Prefix = Prefix.API,
    ): ANResponse<T> = accountRequestsManager.request { user ->
        builder(method, getUrl(user.accountUrl, path, prefix), parameters, queryParams, body)
            .addHeaders(user.getRequestHeaders())
            .setTag(user.getRequestTag())
            .build()
            .executeForObject<Any>(clazz)
            .also(::updateApiVersion)
    } as ANResponse<T>

    /**
     * These account calls skip accountRequestsManager and use the given account's url, headers and
     * tag as they are.
     */
    fun <T> getData(clazz: Class<T>, account: LearnAccountData, path: String, parameters: Map<String, String>? = null): T =
        accountRequest("GET", clazz, account, path, parameters, null, null)

    fun <T> getDataWithQuery(clazz: Class<T>, account: LearnAccountData, path: String, queryParams: Map<String, String>?): T =
        accountRequest("GET", clazz, account, path, null, queryParams, null)

    fun <T> postJSON(
        clazz: Class<T>,
        account: LearnAccountData,
        path: String,
        parameters: Map<String, String>? = null,
        json: JSONObject? = null,
    ): T = accountRequest("POST", clazz, account, path, parameters, null, json)

    fun <T> delete(clazz: Class<T>, account: LearnAccountData, path: String, parameters: Map<String, String>? = null): T =
        accountRequest("DELETE", clazz, account, path, parameters, null, null)

    /** Sends [file] as the body of a PUT to [url], an address the portal handed out for it. */
    fun uploadAttachmentFile(file: File, url: String, listener: IUploadAttachmentListener) =
        upload(AndroidNetworking.upload(url), file, listener)

    /**
     * The account headers are added before baseHeaders, so the upload carries both.
     */
    fun uploadAttachmentFile(account: LearnAccountData, file: File, url: String, listener: IUploadAttachmentListener) =
        upload(AndroidNetworking.upload(url).addHeaders(account.accountHeaders), file, listener)

    private fun upload(builder: ANRequest.Builder, file: File, listener: IUploadAttachmentListener) {
        // The file is sent as the raw request body, not as a multipart form.
        val request = builder.addHeaders(baseHeaders).addFileBody(file).build()
        request.setUploadProgressListener(listener::onProgress)
        // Blocks until the upload ends; progress reaches the listener in the meantime.
        val response = request.executeForOkHttpResponse()
        try {
            if (response.isSuccess) listener.onComplete() else listener.onError(response.error)
        } finally {
            // Closes the OkHttp response even if the listener throws, so the connection is
            // released.
            response.okHttpResponse?.close()
        }
    }

    private fun <T> accountRequest(
        method: String,
        clazz: Class<T>,
        account: LearnAccountData,
        path: String,
        parameters: Map<String, String>?,
        queryParams: Map<String, String>?,
        body: Any?,
    ): T = builder(method, getUrl(account.accountUrl, path), parameters, queryParams, body)
        .addHeaders(account.accountHeaders)
        .setTag(account.accountTag)
        .build()
        .executeForObject(clazz)
        .also(::updateApiVersion)
        .asObject()

    private fun builder(
        method: String,
        url: String,
        parameters: Map<String, String>?,
        queryParams: Map<String, String>?,
        body: Any?,
    ): ANRequest.Builder {
        // A parameter goes into the path when url holds its {name}. For example, a url ending in
        // /courses/{id} with id=5 and page=2 gives path parameter id and query parameter page.
        val (pathParams, otherParams) = (parameters.orEmpty() + queryParams.orEmpty()).entries
            .partition { url.contains("{${it.key}}") }
        val builder = ANRequest.Builder(method, url)
            .addHeaders(baseHeaders)
            .addPathParameter(pathParams.associate { it.key to it.value })
            .addQueryParameter(otherParams.associate { it.key to it.value })
        // A JSONObject is sent as a JSON body, any other non-null object as its toString() text,
        // and null adds no body.
        when (body) {
            null -> Unit
            is JSONObject -> builder.addJSONObjectBody(body)
            else -> builder.addStringBody(body.toString())
        }
        return builder
    }

}

package com.torleno.islearn.coreremote.api

import com.androidnetworking.common.ANResponse
import org.json.JSONObject

/**
 * Requests of the signed-in user that return the reply unchecked, as [ANResponse] (see [BasicApi]).
 * The type of the reply comes from the class or the type argument. Callers name the same arguments
 * differently: the class is also `classOfResponse` or `resultType`, the path also `url`,
 * `requestPostfix` or `partialUrl`, the body also `json`, `jsonBody`, `bodyJson` or `postBody`.
 */
object HttpRequest {

    inline fun <reified T> get(
        clazz: Class<T>? = null,
        path: String? = null,
        parameters: Map<String, String>? = null,
        prefix: Prefix? = null,
        classOfResponse: Class<T>? = null,
        url: String? = null,
    ): ANResponse<T> = BasicApi.request("GET", T::class.java, (path ?: url)!!, parameters, prefix = prefix ?: Prefix.API)

    inline fun <reified T> get(relativePath: String): ANResponse<T> = get(T::class.java, relativePath)

    inline fun <reified T> post(
        clazz: Class<T>? = null,
        path: String? = null,
        parameters: Map<String, String>? = null,
        body: JSONObject? = null,
        prefix: Prefix? = null,
        classOfResponse: Class<T>? = null,
        resultType: Class<T>? = null,
        url: String? = null,
        requestPostfix: String? = null,
        partialUrl: String? = null,
        json: JSONObject? = null,
        jsonBody: JSONObject? = null,
        bodyJson: JSONObject? = null,
        postBody: JSONObject? = null,
    ): ANResponse<T> = BasicApi.request(
        "POST",
        T::class.java,
        (path ?: url ?: requestPostfix ?: partialUrl)!!,
        parameters,
        body = body ?: json ?: jsonBody ?: bodyJson ?: postBody,
        prefix = prefix ?: Prefix.API,
    )

    inline fun <reified T> post(relativePath: String, body: JSONObject? = null): ANResponse<T> =
        post(T::class.java, relativePath, body = body)

    inline fun <reified T> delete(clazz: Class<T>? = null, url: String): ANResponse<T> =
        BasicApi.request("DELETE", T::class.java, url)
}

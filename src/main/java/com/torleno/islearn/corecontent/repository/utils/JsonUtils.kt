package com.torleno.islearn.corecontent.repository.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Reads optional fields of server JSON: a missing key, a JSON null or a value of another kind
 * gives null. Each reader can be called as JsonUtils.getJsonX(json, key) or as json.getJsonX(key).
 */
object JsonUtils {

    @JvmName("jsonString")
    fun getJsonString(json: JsonObject, key: String): String? = json.getJsonString(key)

    @JvmName("jsonLong")
    fun getJsonLong(json: JsonObject, key: String): Long? = json.getJsonLong(key)

    @JvmName("jsonInt")
    fun getJsonInt(json: JsonObject, key: String): Int? = json.getJsonInt(key)

    @JvmName("jsonBoolean")
    fun getJsonBoolean(json: JsonObject, key: String): Boolean? = json.getJsonBoolean(key)

    @JvmName("jsonArray")
    fun getJsonArray(json: JsonObject, key: String): JsonArray? = json.getJsonArray(key)

    @JvmName("jsonObject")
    fun getJsonObject(json: JsonObject, key: String): JsonObject? = json.getJsonObject(key)

    fun JsonObject.getJsonString(key: String): String? = primitive(key)?.asString

    fun JsonObject.getJsonLong(key: String): Long? = number(key)?.let { runCatching { it.asNumber.toLong() }.getOrNull() }

    fun JsonObject.getJsonInt(key: String): Int? = number(key)?.let { runCatching { it.asNumber.toInt() }.getOrNull() }

    fun JsonObject.getJsonBoolean(key: String): Boolean? =
        primitive(key)?.takeIf { it.asJsonPrimitive.isBoolean }?.asBoolean

    fun JsonObject.getJsonArray(key: String): JsonArray? =
        get(key)?.takeIf { it.isJsonArray }?.asJsonArray

    fun JsonObject.getJsonObject(key: String): JsonObject? =
        get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    /**
     * Turns a JSON string literal into its text, e.g. "\"a\\nb\"" into a, a line break and b.
     * Anything that is not a string literal comes back unchanged.
     */
    fun decode(value: String): String = try {
        JsonParser.parseString(value).takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString ?: value
    } catch (e: RuntimeException) {
        value
    }

    private fun JsonObject.primitive(key: String): JsonElement? = get(key)?.takeIf { it.isJsonPrimitive }

    /**
     * Numbers sent as strings ("42") are read too.
     */
    private fun JsonObject.number(key: String): JsonElement? =
        primitive(key)?.takeIf { it.asJsonPrimitive.isNumber || it.asString.toDoubleOrNull() != null }
}

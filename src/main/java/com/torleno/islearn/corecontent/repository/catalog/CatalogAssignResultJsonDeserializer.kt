/*
 * Builds a CatalogAssignResultJson from an assign or cancel response body. A null element gives
 * success 0 and no status. A missing "success" also defaults to 0. A missing "status" leaves
 * status null; otherwise the string is converted with toCatalogStatus.
 */
package com.torleno.islearn.corecontent.repository.catalog

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torleno.islearn.corecontent.domain.model.consts.toCatalogStatus
import com.torleno.islearn.corecontent.repository.utils.JsonUtils

import java.lang.reflect.Type

class CatalogAssignResultJsonDeserializer : JsonDeserializer<CatalogAssignResultJson> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): CatalogAssignResultJson {
        if (json == null) return CatalogAssignResultJson(0, null)

        // getAsJsonObject throws IllegalStateException in Gson when the element is not a JSON
        // object, so arrays or primitives are not tolerated here.
        return json.asJsonObject.run {
            val success = JsonUtils.getJsonInt(this, "success") ?: 0
            val status = JsonUtils.getJsonString(this, "status")?.toCatalogStatus()
            CatalogAssignResultJson(success, status)
        }
    }
}

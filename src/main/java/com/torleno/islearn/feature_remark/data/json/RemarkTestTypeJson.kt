/*
 * Gson binds each JSON type string to the constant annotated with it.
 */
package com.torleno.islearn.feature_remark.data.json

import com.google.gson.annotations.SerializedName

internal enum class RemarkTestTypeJson {
    @SerializedName("mmpi")
    PSYCHOLOGICAL,
    @SerializedName("intellect")
    INTELLECTUAL,
}

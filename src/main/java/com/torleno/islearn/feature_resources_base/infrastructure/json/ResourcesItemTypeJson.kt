/*
 * Maps the numeric type codes in resource JSON onto enum constants through Gson. The codes arrive
 * as the strings "0" to "6".
 */
package com.torleno.islearn.feature_resources_base.infrastructure.json

import com.google.gson.annotations.SerializedName

enum class ResourcesItemTypeJson {
  @SerializedName("0") FOLDER,
  @SerializedName("1") LINK,
  @SerializedName("2") UNKNOWN_FILE,
  @SerializedName("3") WORD,
  @SerializedName("4") EXCEL,
  @SerializedName("5") POWERPOINT,
  @SerializedName("6") PDF
}

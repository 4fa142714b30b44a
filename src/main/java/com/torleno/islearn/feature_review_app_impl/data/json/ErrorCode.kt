/*
 * Gson maps JSON strings "0" and "1" to SUCCESS and ERROR.
 */
package com.torleno.islearn.feature_review_app_impl.data.json

import com.google.gson.annotations.SerializedName

enum class ErrorCode {
  @SerializedName("0")
  SUCCESS,

  @SerializedName("1")
  ERROR,
}

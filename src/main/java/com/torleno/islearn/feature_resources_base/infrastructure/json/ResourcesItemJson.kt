/*
 * Gson model of one resource node, mapped from JSON keys. Its children field holds nested nodes of
 * the same class, so this one type describes the whole recursive tree.
 */
package com.torleno.islearn.feature_resources_base.infrastructure.json

import com.google.gson.annotations.SerializedName

class ResourcesItemJson(
  @SerializedName("id")
  var id: String,
  @SerializedName("type")
  var type: ResourcesItemTypeJson,
  @SerializedName("title")
  var title: String,
  @SerializedName("date")
  var creationDate: String,
  @SerializedName("size")
  var size: Long,
  @SerializedName("url")
  var linkUrl: String?,
  @SerializedName("children")
  var children: List<ResourcesItemJson>?
)

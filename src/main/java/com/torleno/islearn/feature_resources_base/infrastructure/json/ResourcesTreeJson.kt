/*
 * Gson wrapper for the tree response: the top-level "tree" object holds a nullable list of root
 * items.
 */
package com.torleno.islearn.feature_resources_base.infrastructure.json

import com.google.gson.annotations.SerializedName

class ResourcesTreeJson(
  @SerializedName("tree")
  var root: RootJson
) {
  class RootJson(
    @SerializedName("children")
    var items: List<ResourcesItemJson>?
  )
}

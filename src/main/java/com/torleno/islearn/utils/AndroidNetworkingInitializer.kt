/*
 * Builds one Gson instance with custom deserializers for the catalog, content, score and
 * content-view-state JSON types. It then initializes AndroidNetworking with the given OkHttp
 * client and installs that Gson as the library's response parser. Call init before any request
 * that parses its response into these types.
 */
package com.torleno.islearn.utils

import android.content.Context
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.gsonparserfactory.GsonParserFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.torleno.islearn.corecontent.repository.catalog.CatalogAssignResultJson
import com.torleno.islearn.corecontent.repository.catalog.CatalogAssignResultJsonDeserializer
import com.torleno.islearn.corecontent.repository.catalog.CatalogJsonDeserializer
import com.torleno.islearn.corecontent.repository.catalog.ParsedCatalog
import com.torleno.islearn.corecontent.repository.content.ContentItemsJson
import com.torleno.islearn.corecontent.repository.content.ContentItemsJsonDeserializer
import com.torleno.islearn.corecontent.repository.content.ContentJsonDeserializer
import com.torleno.islearn.corecontent.repository.content.ContentListJson
import com.torleno.islearn.corecontent.repository.contentView.ContentViewStateJson
import com.torleno.islearn.corecontent.repository.contentView.ContentViewStateJsonDeserializer
import com.torleno.islearn.corecontent.repository.progress.ContentScoreJsonDeserializer
import com.torleno.islearn.corecontent.repository.progress.ScoreDataJson
import okhttp3.OkHttpClient

object AndroidNetworkingInitializer {
  fun init(context: Context, httpClient: OkHttpClient) {
    // IDENTITY keeps JSON keys identical to the Kotlin field names. Dates must look like
    // "2020-01-02T03:04:05+0300", with a numeric zone offset. serializeNulls writes null fields as
    // explicit nulls instead of dropping them. Each registerTypeAdapter sends only that exact
    // class to its deserializer.
    val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).setPrettyPrinting()
      .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
      .serializeNulls()
      .registerTypeAdapter(ContentListJson::class.java, ContentJsonDeserializer())
      .registerTypeAdapter(ScoreDataJson::class.java, ContentScoreJsonDeserializer())
      .registerTypeAdapter(ParsedCatalog::class.java, CatalogJsonDeserializer())
      .registerTypeAdapter(CatalogAssignResultJson::class.java, CatalogAssignResultJsonDeserializer())
      .registerTypeAdapter(ContentViewStateJson::class.java, ContentViewStateJsonDeserializer())
      .registerTypeAdapter(ContentItemsJson::class.java, ContentItemsJsonDeserializer())
      .create()

    AndroidNetworking.initialize(context, httpClient)
    // From here on, object parsing in AndroidNetworking goes through the Gson built above, so the
    // type adapters apply to its responses.
    AndroidNetworking.setParserFactory(GsonParserFactory(gson))
  }
}

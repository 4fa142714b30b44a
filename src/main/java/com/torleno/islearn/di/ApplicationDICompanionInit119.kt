/*
 * Hands out the shared OkHttp client, read from the companion on every call.
 */
package com.torleno.islearn.di

import okhttp3.OkHttpClient

internal val httpClient: () -> OkHttpClient = { ApplicationDICompanion.httpClient }

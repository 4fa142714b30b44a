/*
 * Obtains the OkHttpClient from OkHttpClientFactory for the application context on every invoke.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreremote.client.OkHttpClientFactory

import kotlin.jvm.functions.Function0

import okhttp3.OkHttpClient

internal object HttpClientProvider : Function0<OkHttpClient> {
    override fun invoke(): OkHttpClient {
        return OkHttpClientFactory.getOkHttpClient(ApplicationDICompanion.applicationContext)
    }
}

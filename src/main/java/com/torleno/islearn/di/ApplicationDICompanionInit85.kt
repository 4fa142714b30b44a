/*
 * Supplies OkHttpClient by returning ApplicationDICompanion.httpClient. Invoke itself builds no
 * client.
 */
package com.torleno.islearn.di

import okhttp3.OkHttpClient

internal object ApplicationDICompanionInit85 : Function0<OkHttpClient> {
  override fun invoke(): OkHttpClient = run { ApplicationDICompanion.httpClient }
}

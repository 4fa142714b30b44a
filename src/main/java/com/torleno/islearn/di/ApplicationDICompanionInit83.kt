/*
 * Supplies Context by returning the Application passed to the constructor, so every invoke yields
 * that same application instance.
 */
package com.torleno.islearn.di

import android.app.Application
import android.content.Context

internal class ApplicationDICompanionInit83(applicationContext: Application) : Function0<Context> {
  private val applicationContext: Application = applicationContext

  override fun invoke(): Context = run { applicationContext as Context }
}

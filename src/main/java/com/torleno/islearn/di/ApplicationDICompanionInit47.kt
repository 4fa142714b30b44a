/*
 * Builds a new ContentInfoNavigator on each invocation by combining the Application given at
 * construction with ApplicationDICompanion's navigator.
 */
package com.torleno.islearn.di

import android.app.Application
import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator
import com.torleno.islearn.navigation.ContentInfoNavigator

internal class ApplicationDICompanionInit47(private val applicationContext: Application): () -> IContentInfoNavigator {
  override fun invoke(): IContentInfoNavigator = ContentInfoNavigator(applicationContext, ApplicationDICompanion.navigator)
}

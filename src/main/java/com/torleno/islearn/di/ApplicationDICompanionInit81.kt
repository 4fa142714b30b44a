/*
 * Builds an ISearchNavigator adapter for search actions. Content info and learning track requests
 * go to the shared navigator, while URLs open through the application context captured at
 * construction. Each invoke returns a new anonymous object.
 */
package com.torleno.islearn.di

import android.app.Application

import com.torleno.islearn.contentinfo.domain.learningTrack.ScreenLearningTrack
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.search.di.ISearchNavigator

internal class ApplicationDICompanionInit81(applicationContext: Application) : Function0<ISearchNavigator> {
  private val applicationContext: Application = applicationContext

  override fun invoke(): ISearchNavigator = run {
      object : ISearchNavigator {
        override fun openContentInfo(type: ContentItemType, id: Long, isFromCatalog: Boolean) {
            run {
               // Only type, id and isFromCatalog come from the search caller. The other arguments
               // are fixed: -1L, null, false, an empty string and false.
               ApplicationDICompanion.navigator.openContentInfo(type, id, -1L, null, isFromCatalog, false, "",
                  false)
          }
        }

        override fun openUrl(urlStr: String) {
            run {
              applicationContext.browseOrError(urlStr)
          }
        }

        override fun openLearningTrack(learningTrackId: Long) {
            run {
              // The learning track screen is opened with false and null next to the caller's id,
              // so only learningTrackId varies between calls.
              ApplicationDICompanion.navigator.open(ScreenLearningTrack(learningTrackId, false, null))
          }
        }
      }
    }
}

/*
 * Builds the content list screen's navigator as an anonymous object that sends most actions to the
 * application navigator in ApplicationDICompanion. URLs open through the Application context
 * passed in, and the courses catalog goes through the main menu navigator instead. Each invoke
 * returns a new object that holds nothing but that context.
 */
package com.torleno.islearn.di

import android.app.Application

import com.torleno.islearn.contentinfo.domain.learningTrack.ScreenLearningTrack
import com.torleno.islearn.contentlist.di.IContentListNavigator
import com.torleno.islearn.contentlist.presentation.CatalogFilter
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.feature_events_impl.domain.navigation.ScreenOpenMeetingFilters
import com.torleno.islearn.presentation.mainMenu.MainMenuSwitcherData

internal class ContentListNavigatorProvider(private val applicationContext: Application) : () -> IContentListNavigator {
  override fun invoke(): IContentListNavigator {
    return object : IContentListNavigator {

      override fun openProfile() = ApplicationDICompanion.navigator.openProfile()

      override fun openLogin() = ApplicationDICompanion.navigator.openAccountUrlInitialization()

      /**
       * Only type, id and isFromCatalog come from the caller; the rest are fixed: contentBundleId
       * -1, no modified date, an empty content URL, evaluation and open-on-finish off.
       */
      override fun openContentInfo(type: ContentItemType, id: Long, isFromCatalog: Boolean) = ApplicationDICompanion.navigator.openContentInfo(
        type = type,
        id = id,
        contentBundleId = -1L,
        modifiedDate = null,
        isFromCatalog = isFromCatalog,
        isOpenEvaluation = false,
        openContentUrl = "",
        isOpenOnFinish = false,
      )

      /**
       * Uses the Application context through the browseOrError extension.
       */
      override fun openUrl(urlStr: String) = applicationContext.browseOrError(urlStr)

      override fun openLearningTrack(id: Long) = ApplicationDICompanion.navigator.open(ScreenLearningTrack(id, false, null))

      override fun openMeetingFilters() = ApplicationDICompanion.navigator.open(ScreenOpenMeetingFilters())

      override fun openPrivacyPolicy() = ApplicationDICompanion.navigator.openPrivacyPolicy(true)

      /**
       * Switches the main menu to the catalog with the COURSES filter.
       */
      override fun openCatalogCourses() {
        ApplicationDICompanion.mainMenuNavigator.open(
          MainMenuSwitcherData.Catalog(CatalogFilter.COURSES)
        )
      }

    }
  }

}

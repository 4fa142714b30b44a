/*
 * Declares the feature's Dagger graph and keeps one built instance of it in a static holder. init
 * must run with the host's IReviewAppDependencies first, because get, every inject call and every
 * ReviewAppApiModule provider read that holder. The graph combines the bindings and providers of
 * the two modules with what the dependencies expose. The accessors hand selected objects to code
 * outside the component.
 */
package com.torleno.islearn.feature_review_app_impl.di

import com.torleno.islearn.feature_review_app_impl.FirebaseReviewAppFeatureToggle
import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEventProvider
import com.torleno.islearn.feature_review_app_impl.ReviewAppStore
import com.torleno.islearn.feature_review_app_impl.data.CertificatePreferenceStore
import com.torleno.islearn.feature_review_app_impl.data.CoursesPreferencesStore
import com.torleno.islearn.feature_review_app_impl.data.ReviewAppPreferenceStore
import com.torleno.islearn.feature_review_app_impl.domain.OfflineNegativeReviewAutoSender
import com.torleno.islearn.feature_review_app_impl.domain.certificate.AddViewedCertificateUseCase
import com.torleno.islearn.feature_review_app_impl.domain.course.IncCompletedCourseCountUseCase
import com.torleno.islearn.feature_review_app_impl.domain.course.SetIsAfterCompletedCourseUseCase
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppBottomSheetDialog
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppDialogFragment
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.ReviewAppFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(
  modules = [IReviewAppBinding::class, ReviewAppModule::class],
  dependencies = [IReviewAppDependencies::class],
)
@FeatureScope
internal interface IReviewAppComponent {
  fun inject(where: ReviewAppFragment)

  fun inject(where: ReviewAppBottomSheetDialog)

  fun inject(where: ReviewAppDialogFragment)

  val viewModelFactory: MultiViewModelFactory
  val reviewAppFeatureToggle: FirebaseReviewAppFeatureToggle
  val reviewAppPreferenceStore: ReviewAppPreferenceStore
  val certificatePreferencesStore: CertificatePreferenceStore
  val coursesPreferencesStore: CoursesPreferencesStore
  val incCompletedCourseCountShowDialogUseCase: IncCompletedCourseCountUseCase
  val addViewedCertificateUseCase: AddViewedCertificateUseCase
  val setIsAfterCompletedCourseUseCase: SetIsAfterCompletedCourseUseCase
  val reviewAppViewModel: ReviewAppStore
  val featureEventProvider: ReviewAppFeatureEventProvider
  val offlineNegativeReviewAutoSender: OfflineNegativeReviewAutoSender


  companion object {
    private var mComponent: IReviewAppComponent? = null

    /**
     * Builds a fresh graph on each call and replaces the previous one, so scoped objects from an
     * earlier init are no longer returned.
     */
    fun init(dependencies: IReviewAppDependencies) {
      mComponent = DaggerIReviewAppComponent
        .builder()
        .iReviewAppDependencies(dependencies)
        .build()
    }

    fun get(): IReviewAppComponent {
      // Throws NeedInitializeDaggerComponentException while init has not run yet.
      return mComponent ?: throw NeedInitializeDaggerComponentException()
    }
  }
}

/*
 * Binds the feature's concrete classes to the interfaces other code asks for, so Dagger can inject
 * an interface while it builds the implementation. Each @Binds method is abstract, and Dagger
 * reads only its parameter and return types. The view model entry goes into a map keyed by class,
 * which the MultiViewModelFactory exposed by IReviewAppComponent can draw from. The other methods
 * are plain one-to-one bindings.
 */
package com.torleno.islearn.feature_review_app_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_impl.ReviewAppStore
import com.torleno.islearn.feature_review_app_impl.data.CertificatePreferenceStore
import com.torleno.islearn.feature_review_app_impl.data.CoursesPreferencesStore
import com.torleno.islearn.feature_review_app_impl.data.LegacyReviewAppPreferenceStore
import com.torleno.islearn.feature_review_app_impl.data.NegativeReviewPreferencesStore
import com.torleno.islearn.feature_review_app_impl.data.ReviewAppGateway
import com.torleno.islearn.feature_review_app_impl.data.ReviewAppPreferenceStore
import com.torleno.islearn.feature_review_app_impl.domain.IReviewAppGateway
import com.torleno.islearn.feature_review_app_impl.domain.certificate.ICertificatesPreferencesStore
import com.torleno.islearn.feature_review_app_impl.domain.common.ILegacyReviewAppPreferencesStore
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore
import com.torleno.islearn.feature_review_app_impl.domain.course.ICoursePreferencesStore
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.INegativeReviewPreferencesStore
import com.torleno.islearn.feature_review_app_impl.presentation.NegativeReviewAppViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IReviewAppBinding {
  /**
   * Adds NegativeReviewAppViewModel to the ViewModel map under its own class key; a second entry
   * with the same key would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ViewModelKey(NegativeReviewAppViewModel::class)
  fun negativeReviewAppViewModel(vm: NegativeReviewAppViewModel): ViewModel

  @Binds
  fun reviewAppGateway(gateway: ReviewAppGateway): IReviewAppGateway

  /**
   * ReviewAppStore serves as the IReviewAppViewModel, so it must implement that interface.
   */
  @Binds
  fun reviewAppViewModel(vm: ReviewAppStore): IReviewAppViewModel

  @Binds
  fun reviewAppPreferenceStore(store: ReviewAppPreferenceStore): IReviewAppPreferenceStore

  @Binds
  fun certificatesPreferencesStore(store: CertificatePreferenceStore): ICertificatesPreferencesStore

  @Binds
  fun coursePreferencesStore(store: CoursesPreferencesStore): ICoursePreferencesStore

  @Binds
  fun negativeReviewPreferencesStore(store: NegativeReviewPreferencesStore): INegativeReviewPreferencesStore

  @Binds
  fun legacyReviewAppPreferencesStore(store: LegacyReviewAppPreferenceStore): ILegacyReviewAppPreferencesStore
}

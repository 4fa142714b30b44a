/*
 * Declares the collaborators the profile feature receives from its dependency-injection setup:
 * analytics, coroutine contexts, app-review prompts, file opening, navigation, certificate and
 * achievement previews, avatar change, privacy-policy checks, the user repository, network state
 * and leave-status formatting. Every property is read-only, so the feature obtains these services
 * rather than building them. Whatever implements the interface must supply all of them.
 */
package com.torleno.islearn.feature_profile_impl.di

import android.content.Context
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.IOpenUserCertificateUseCase
import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_profile_impl.navigation.IProfileNavigator
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase
import com.torleno.islearn.feature_review_app_api.IReviewAppView
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel

interface IProfileDependencies {
  val analyticsLogger: IAnalyticsLogger

  val coroutineContextProvider: CoroutineContextProvider

  /**
   * reviewAppView and reviewAppViewModel come from the same review-app API and are exposed side by
   * side.
   */
  val reviewAppView: IReviewAppView

  val reviewAppViewModel: IReviewAppViewModel

  val fileOpener: IFileOpener

  /**
   * Typed with this feature's own IProfileNavigator, so the implementer has to provide a navigator
   * written against the profile module's navigation contract.
   */
  val featureNavigator: IProfileNavigator

  val getOpenCertificateUseCase: IOpenUserCertificateUseCase

  val addViewedCertificateUseCase: IAddViewedCertificateUseCase

  val avatarChangeFragmentProvider: IAvatarChangeFragmentProvider

  val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase

  val userRepository: IUserRepository

  val getCertificatesPreviewUseCase: IGetCertificatesPreviewUseCase

  val getBadgesPreviewUseCase: IGetBadgesPreviewUseCase

  val getPointsPreviewUseCase: IGetPointsPreviewUseCase

  val getLeaderboardPreviewUseCase: IGetLeaderboardPreviewUseCase

  /**
   * Paired with the four preview use cases above, which all come from the achievements domain.
   */
  val refreshAchievementsUseCase: IRefreshAchievementsUseCase

  val applicationContext: Context

  /**
   * The same INetworkStateProvider type that PersonalInfoGateway queries with isOffline before
   * every request.
   */
  val networkStateProvider: INetworkStateProvider

  /**
   * Comes from the public profile API, so the profile feature reuses that module's leave-status
   * presentation.
   */
  val userLeaveStatusUiMapper: IUserLeaveStatusUiMapper
}

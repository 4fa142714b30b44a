package com.torleno.islearn.achievements

import android.content.Context
import com.torleno.islearn.achievements.navigation.BadgesScreen
import com.torleno.islearn.achievements.navigation.CertificatesScreen
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.achievements.navigation.PointsScreen
import com.torleno.islearn.achievements.navigation.RanksScreen
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings
import com.torleno.islearn.feature_account_impl.settings.GamificationSettings
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase
import com.torleno.islearn.feature_review_app_api.IReviewAppView
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import java.io.File
import java.util.Date

/**
 * What the host app gives the achievements component beside its core services (AppComponent): the
 * app's navigator over the root navigator, where a screen of the current user's own achievements
 * takes no learner (AchievementsNavigator's openPoints() and the like), and the gamification
 * settings. The file opener, the rating request and the public profile, which other parts give,
 * record what they are asked.
 */
class AppAchievementsParts(context: Context, private val currentUid: () -> String?, open: (IAppScreen) -> Unit, goBack: () -> Unit) {
    /** Files opened: their text and the name they were opened under. */
    val opened = mutableListOf<Pair<String, String>>()
    val viewedCertificates = mutableListOf<Long>()
    val publicProfiles = mutableListOf<String>()

    val navigator = object : IAchievementsNavigator {
        private fun learner(employeeId: String) = employeeId.takeIf { it != currentUid() }
        override fun openPoints(employeeId: String) = open(PointsScreen(learner(employeeId)))
        override fun openBadges(employeeId: String) = open(BadgesScreen(learner(employeeId)))
        override fun openCertificates(employeeId: String) = open(CertificatesScreen(learner(employeeId)))
        override fun openRanks(employeeId: String) = open(RanksScreen(learner(employeeId)))
        override fun openPublicProfile(employeeId: String) {
            publicProfiles += employeeId
        }
        override fun back() = goBack()
    }
    val gamificationSettings: IGamificationSettings = GamificationSettings(context)
    val fileOpener = object : IFileOpener {
        override fun openWithCopyToCache(path: String, fileName: String?) {
            opened += File(path).readText() to fileName.orEmpty()
        }
        override fun open(file: File) = openWithCopyToCache(file.path, file.name)
    }
    val reviewAppViewModel = object : IReviewAppViewModel {
        override val reviewAppEvents = kotlinx.coroutines.flow.MutableSharedFlow<com.torleno.islearn.feature_review_app_api.ReviewAppEvent>()
        override suspend fun launch() = Unit
        override suspend fun onCourseCompleted() = Unit
        override suspend fun checkConditions(source: com.torleno.islearn.feature_review_app_api.Source) = false.also { reviewChecks += source }
    }
    /** What the rating request was asked after. */
    val reviewChecks = mutableListOf<com.torleno.islearn.feature_review_app_api.Source>()
    val reviewAppView = object : IReviewAppView {
        override fun handleReviewAppEvents(
            event: com.torleno.islearn.feature_review_app_api.ReviewAppEvent,
            fragmentManager: androidx.fragment.app.FragmentManager, context: Context, containerId: Int,
        ) = Unit
        override fun onBackPressed(fragmentManager: androidx.fragment.app.FragmentManager) = false
    }
    val addViewedCertificateUseCase = object : IAddViewedCertificateUseCase {
        override fun invoke(certificateId: Long, dueDate: Date?) {
            viewedCertificates += certificateId
        }
    }
}

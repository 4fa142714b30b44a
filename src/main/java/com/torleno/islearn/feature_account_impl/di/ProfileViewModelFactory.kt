/*
 * Builds the profile screen's ProfileViewModel for a fragment by supplying a factory to the
 * fragment's ViewModel store, so the factory's create runs only when no ProfileViewModel is
 * already stored there. Inside create, repository streams from LoginDiCompanion are combined with
 * a gamification flag, turned into view states by a ProfileInfoMapper, and delivered on the
 * Android main thread. The mapper is built first, then the view model that consumes its output.
 * The mapper's certificate click callback is then pointed back at the view model, and a refresh is
 * started before the instance is returned.
 */
package com.torleno.islearn.feature_account_impl.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.achievements.domain.IOpenCertificateUseCase
import com.bumptech.glide.Glide
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.feature_account_impl.analytics.logOpenProfileInBrowser
import com.torleno.islearn.feature_account_impl.domain.profile.RefreshProfileUseCase
import com.torleno.islearn.feature_account_impl.presentation.profile.ProfileViewModel
import com.torleno.islearn.feature_account_impl.ui.mapping.ProfileInfoMapper
import com.torleno.islearn.feature_account_impl.ui.view.BadgesPreviewViewState
import com.torleno.islearn.feature_account_impl.ui.view.CertificatesPreviewViewState
import com.torleno.islearn.feature_account_impl.ui.view.PointsPreviewViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers

fun getProfileViewModel(fragment: Fragment): ProfileViewModel = ViewModelProviders.of(
    fragment,
    object : ViewModelProvider.Factory {
        override fun <U : ViewModel?> create(modelClass: Class<U>): U {
            // One newThread scheduler is shared by every stream built below, and it is created
            // again on each call to create.
            val scheduler = Schedulers.newThread()

            // The lambdas are the mapper's navigation callbacks. The certificate click listener is
            // not among them, because it needs the view model, which does not exist yet.
            val profileInfoMapper = ProfileInfoMapper(
                { LoginDiCompanion.navigator.openCertificates() },
                { url: String ->
                    LoginDiCompanion.analyticsLogger.logOpenProfileInBrowser()
                    // The analytics event is logged before the browser is opened, so it is
                    // recorded for each attempt.
                    LoginDiCompanion.applicationContext.browseOrError(url)
                },
                { LoginDiCompanion.navigator.openPoints() },
                { LoginDiCompanion.navigator.openRanks() },
                { LoginDiCompanion.navigator.openBadges() },
                { badgeId: Int ->
                    LoginDiCompanion.navigator.openBadge(LoginDiCompanion.applicationContext, badgeId)
                },
                Glide.with(LoginDiCompanion.applicationContext).asDrawable()
            )

            val pointsTotalSource =
                LoginDiCompanion.pointsRepository.pointsTotalObservable.subscribeOn(scheduler)
            val accountSource =
                LoginDiCompanion.accountRepository.accountObservable.subscribeOn(scheduler)
            // distinctUntilChanged keeps the points, rank and badge combinations from being
            // recomputed when an account emits an unchanged gamification flag.
            val gamification = accountSource.map { it.isGamificationEnabled }
                .distinctUntilChanged()

            // combineLatest emits nothing until both of its inputs have emitted once.
            // defaultIfEmpty only takes effect if a combined stream completes without any
            // emission, and the account and rank streams have no such fallback.
            val viewModel = ProfileViewModel(
                Observables
                    .combineLatest(accountSource, pointsTotalSource) { account, pointsTotal ->
                        profileInfoMapper.mapAccount(account, pointsTotal)
                    }
                    .observeOn(AndroidSchedulers.mainThread()),
                Observables
                    .combineLatest(pointsTotalSource, gamification) { pointsTotal, enabled ->
                        profileInfoMapper.mapPoints(pointsTotal, enabled)
                    }
                    .defaultIfEmpty(PointsPreviewViewState.Hidden)
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread()),
                Observables
                    .combineLatest(
                        LoginDiCompanion.rankPreviewUseCase.invoke(),
                        gamification
                    ) { rankPreview, enabled ->
                        profileInfoMapper.mapRankPreview(rankPreview, enabled)
                    }
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread()),
                Observables
                    .combineLatest(
                        LoginDiCompanion.badgesRepository.badgesObservable,
                        gamification
                    ) { badges, enabled ->
                        profileInfoMapper.mapBadges(badges, enabled)
                    }
                    .defaultIfEmpty(BadgesPreviewViewState.Hidden)
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread()),
                LoginDiCompanion.certificatesRepository.observable
                    .map { profileInfoMapper.mapCertificates(it) }
                    .defaultIfEmpty(CertificatesPreviewViewState.Empty)
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread()),
                RefreshProfileUseCase(
                    LoginDiCompanion.accountRepository,
                    LoginDiCompanion.achievementsRepository
                ),
                object : IOpenCertificateUseCase {
                    // Read once, when this adapter object is created.
                    val useCase = LoginDiCompanion.openCertificatesUseCase
                    // Wraps the shared use case so its subscription runs on the io scheduler and
                    // its results arrive on the main thread.
                    override fun invoke(certificateId: Long) =
                        useCase.invoke(certificateId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                },
                Dispatchers.Default,
                LoginDiCompanion.fileOpener,
                LoginDiCompanion.navigator,
                LoginDiCompanion.checkPrivacyPolicyUseCase
            )
            // This is assigned after construction because the mapper and the view model depend on
            // each other. Certificate clicks reach onOpenCertificate only from this point on.
            profileInfoMapper.onCertificateClickListener = { id ->
                viewModel.onOpenCertificate(id)
            }
            // Runs only when the factory creates a new instance. A ProfileViewModel fetched again
            // from the store is not refreshed here.
            viewModel.refresh()

            // The cast holds because the get call below requests ProfileViewModel, and no other
            // class is asked for from this factory.
            @Suppress("UNCHECKED_CAST")
            return viewModel as U
        }
    }
).get(ProfileViewModel::class.java)

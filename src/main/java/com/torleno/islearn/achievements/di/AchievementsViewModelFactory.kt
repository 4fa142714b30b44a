/*
 * Adds Fragment extensions that get the certificates, points, badges and ranks view models. Each
 * one is built by a factory from the achievements component, with a storage and a refresh use case
 * looked up for the given learnerId. All four follow one pattern: a ViewModelProvider scoped to
 * the fragment, with an anonymous factory whose create method delegates to the component.
 */
package com.torleno.islearn.achievements.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torleno.islearn.achievements.presentation.badges.BadgesViewModel
import com.torleno.islearn.achievements.presentation.certificates.CertificatesViewModel
import com.torleno.islearn.achievements.presentation.leaderboard.RanksViewModel
import com.torleno.islearn.achievements.presentation.points.PointsViewModel

fun Fragment.getCertificatesViewModel(learnerId: String?) =
    ViewModelProvider(
        this,
        object : ViewModelProvider.NewInstanceFactory() {
            // create runs only when the fragment's ViewModelStore does not yet hold a
            // CertificatesViewModel. On later calls the stored instance is returned, and a
            // different learnerId is not applied.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = component.certificatesViewModelFactory.get(
                    learnerId,
                    IAchievementsComponent.getCertificatesStorage(learnerId),
                    IAchievementsComponent.getRefreshAchievementsUseCase(learnerId)
                )

                // modelClass is never inspected; the cast matches because this provider is only
                // asked for CertificatesViewModel.
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
    )[CertificatesViewModel::class.java]

fun Fragment.getPointsViewModel(learnerId: String?) =
    ViewModelProvider(
        this,
        object : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = component.pointsViewModelFactory.get(
                    learnerId,
                    IAchievementsComponent.getPointsStorage(learnerId),
                    IAchievementsComponent.getRefreshAchievementsUseCase(learnerId)
                )

                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
    )[PointsViewModel::class.java]

fun Fragment.getBadgesViewModel(learnerId: String?) =
    ViewModelProvider(
        this,
        object : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = component.badgesViewModelFactory.get(
                    learnerId,
                    IAchievementsComponent.getBadgesStorage(learnerId),
                    IAchievementsComponent.getRefreshAchievementsUseCase(learnerId)
                )

                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
    )[BadgesViewModel::class.java]

fun Fragment.getRanksViewModel(learnerId: String?) =
    ViewModelProvider(
        this,
        object : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Unlike the other three, the ranks view model gets a rank group refresh use case
                // instead of the achievements refresh one.
                val viewModel = component.ranksViewModelFactory.get(
                    learnerId,
                    IAchievementsComponent.getRanksStorage(learnerId),
                    IAchievementsComponent.getRefreshRankGroupUseCase(learnerId)
                )

                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
    )[RanksViewModel::class.java]

/**
 * This is a getter, not a stored value, so every access calls IAchievementsComponent.get() again.
 */
private val component: IAchievementsComponent
    get() = IAchievementsComponent.get()

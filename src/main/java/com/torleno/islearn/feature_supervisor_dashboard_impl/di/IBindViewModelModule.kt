/*
 * Registers three view models, MyTeamStore, RootStore and LearnerViewModel, into a Dagger map
 * keyed by their classes with ViewModel values, so injected code can look each one up by class.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di

import androidx.lifecycle.ViewModel

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamStore
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootStore

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IBindViewModelModule {

    /**
     * Each binding needs its parameter type to be injectable itself. A class key used twice in the
     * map fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyTeamStore::class)
    fun myTeamStore(store: MyTeamStore): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RootStore::class)
    fun rootStore(store: RootStore): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LearnerViewModel::class)
    fun learnerViewModel(viewModel: LearnerViewModel): ViewModel
}

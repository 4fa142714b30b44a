/*
 * Declares the remark feature's Dagger component. It takes IRemarkDependencies, installs
 * RemarkModule, injects the two fragments and exposes a view-model factory and the count provider.
 * The companion keeps one component for the process; init must run before get, which otherwise
 * throws NeedInitializeDaggerComponentException.
 */
package com.torleno.islearn.feature_remark.di

import com.torleno.islearn.feature_remark.domain.RemarkTestCountProvider
import com.torleno.islearn.feature_remark.ui.list.RemarkTestListFragment
import com.torleno.islearn.feature_remark.ui.player.RemarkTestPlayerFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IRemarkDependencies::class],
    modules = [RemarkModule::class],
)
internal interface IRemarkComponent {
    val viewModelFactory: MultiViewModelFactory

    /**
     * One provider for the component: the player updates the same count the main menu reads.
     */
    val remarkTestCountProvider: RemarkTestCountProvider

    fun inject(remarkTestListFragment: RemarkTestListFragment)

    fun inject(remarkTestPlayerFragment: RemarkTestPlayerFragment)

    companion object {
        private var mComponent: IRemarkComponent? = null

        // A later init replaces the component, and with it every scoped object the component held.
        fun init(dependencies: IRemarkDependencies) {
            mComponent = DaggerIRemarkComponent.builder()
                .iRemarkDependencies(dependencies)
                .build()
        }

        fun get(): IRemarkComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}

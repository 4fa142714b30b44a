/*
 * Declares the Dagger component that builds the version updater and application info provider from
 * CoreFeatureModule and host dependencies, and keeps it in a process-wide holder.
 */
package com.torleno.islearn.corefeature.di

import com.torleno.islearn.corefeature.ApplicationInfoFlowProvider
import com.torleno.islearn.corefeature.VersionNameUpdater
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    modules = [CoreFeatureModule::class],
    dependencies = [ICoreFeatureDependencies::class]
)
interface ICoreFeatureComponent {
    val versionNameUpdater: VersionNameUpdater
    val applicationInfoFlowProvider: ApplicationInfoFlowProvider

    companion object {
        private var mComponent: ICoreFeatureComponent? = null
        /**
         * Reading instance before init throws NeedInitializeDaggerComponentException.
         */
        val instance: ICoreFeatureComponent get() = mComponent ?: throw NeedInitializeDaggerComponentException()

        /**
         * Each call builds a new component, which replaces the old one along with its scoped
         * objects.
         */
        fun init(dependencies: ICoreFeatureDependencies) {
            mComponent = DaggerICoreFeatureComponent.builder()
                .iCoreFeatureDependencies(dependencies)
                .build()
        }
    }
}

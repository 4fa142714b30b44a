/*
 * Keeps one Dagger navigation component in a static field; init must run before getInstance, which
 * other code uses to inject BaseActivity and reach the navigators.
 */
package com.torleno.islearn.core_navigation.di

import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory
import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.core_navigation.ui.BaseActivity
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    modules = [ LocalNavigationModule::class ]
)
internal interface ICoreNavigationComponent {
    fun inject(activity: BaseActivity)

    val rootNavigatorProvider: RootNavigatorProvider
    val featureNavigatorFactory: IFeatureNavigatorFactory

    companion object {
        private var mComponent: ICoreNavigationComponent? = null

        fun getInstance(): ICoreNavigationComponent {
            // Throws until init has built the component; each later init replaces it and drops its
            // feature-scoped instances.
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }

        fun init() {
            mComponent = DaggerICoreNavigationComponent
                .builder()
                .build()
        }
    }
}

/*
 * Dagger component for the settings feature, built from the external dependencies plus the
 * settings module and view-model bindings. The companion holds a single instance. init must run
 * before get, which throws otherwise, and calling init again replaces the held component, so later
 * get calls return the new one.
 */
package com.torleno.islearn.settings.di

import com.torleno.islearn.settings.data.ThemeSettings
import com.torleno.islearn.settings.ui.aboutApp.AboutAppFragment
import com.torleno.islearn.settings.ui.common.SettingsFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    modules = [SettingsModule::class, ISettingsViewModelBinding::class],
    dependencies = [ISettingsDependencies::class]
)
interface ISettingsComponent {
    val viewModelFactory: MultiViewModelFactory
    val themeSettings: ThemeSettings
    fun inject(settingsFragment: SettingsFragment)
    fun inject(aboutAppFragment: AboutAppFragment)

    companion object {

        // Null until init runs; only get reads it.
        private var mComponent: ISettingsComponent? = null

        fun init(dependencies: ISettingsDependencies) {
            mComponent = DaggerISettingsComponent.builder()
                .iSettingsDependencies(dependencies)
                .build()
        }

        fun get(): ISettingsComponent {
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }
    }

}

/*
 * Dagger component of the birthdays feature, built from IBirthdaysDependencies and BirthdaysModule
 * and held in the companion object. init must run before get, which otherwise throws
 * NeedInitializeDaggerComponentException; fragments then call the matching inject, and the
 * properties hand out feature objects without injection.
 */
package com.torleno.islearn.feature_birthdays_impl.di

import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayUnreadCountProvider
import com.torleno.islearn.feature_birthdays_impl.domain.ClearBirthdaysUseCase
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureHandler
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysFragment
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysListFragment
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.BirthdayGreetingCardFragmentProvider
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.GreetingCardFragment
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.webview.WebViewGreetingCardFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

/**
 * FeatureScope makes bindings marked with that scope live once per component, so a new init also
 * creates new copies of them.
 */
@FeatureScope
@Component(
    dependencies = [IBirthdaysDependencies::class],
    modules = [BirthdaysModule::class],
)
interface IBirthdaysComponent {
    val viewModelFactory: MultiViewModelFactory

    val clearBirthdays: ClearBirthdaysUseCase

    val featureHandler: BirthdayFeatureHandler

    val greetingCardFragmentProvider: BirthdayGreetingCardFragmentProvider

    val unreadCountProvider: BirthdayUnreadCountProvider

    fun inject(birthdaysFragment: BirthdaysFragment)

    fun inject(birthdaysListFragment: BirthdaysListFragment)

    fun inject(greetingCardFragment: GreetingCardFragment)

    fun inject(webViewGreetingCardFragment: WebViewGreetingCardFragment)

    companion object {
        // Each init replaces the held component, so objects from an earlier component are not
        // shared with the next one.
        private var mComponent: IBirthdaysComponent? = null

        fun init(dependencies: IBirthdaysDependencies) {
            mComponent = DaggerIBirthdaysComponent.builder()
                .iBirthdaysDependencies(dependencies)
                .build()
        }

        fun get(): IBirthdaysComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}

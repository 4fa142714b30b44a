/*
 * Builds and holds the login feature's Dagger graph from the host's ILoginDependencies and four
 * modules. The graph injects three fragments and exposes account objects as concrete-typed
 * properties. LoginApiModule reads those properties through get() to hand them to other graphs.
 * init must run before get, or get throws NeedInitializeDaggerComponentException. Each init swaps
 * in a new graph, so objects cached under FeatureScope are rebuilt and earlier ones are no longer
 * returned.
 */
package com.torleno.islearn.feature_account_impl.di

import com.torleno.islearn.feature_account_impl.analytics.LogoutAnalyticsLogger
import com.torleno.islearn.feature_account_impl.domain.account.AccountFeedbackEmailProvider
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings
import com.torleno.islearn.feature_account_impl.domain.login.classic.HiddenLoginByPasswordUseCase
import com.torleno.islearn.feature_account_impl.domain.logout.LogoutUseCase
import com.torleno.islearn.feature_account_impl.presentation.login.sso.ILoginBySSOViewModelFactory
import com.torleno.islearn.feature_account_impl.repository.PreviousAuthDataStorage
import com.torleno.islearn.feature_account_impl.repository.ResetPasswordFeatureToggle
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_account_impl.settings.AssignmentSettings
import com.torleno.islearn.feature_account_impl.settings.AvatarSettings
import com.torleno.islearn.feature_account_impl.settings.ContentComplaintSettings
import com.torleno.islearn.feature_account_impl.settings.EventsFeatureSettings
import com.torleno.islearn.feature_account_impl.settings.GamificationSettings
import com.torleno.islearn.feature_account_impl.settings.RunningSessionEnrollSettings
import com.torleno.islearn.feature_account_impl.settings.SupervisorRequestsSettings
import com.torleno.islearn.feature_account_impl.settings.TrainingsSettings
import com.torleno.islearn.feature_account_impl.storage.MAPIVersionStorage
import com.torleno.islearn.feature_account_impl.storage.UserStorage
import com.torleno.islearn.feature_account_impl.ui.recaptcha.RecaptchaFragment
import com.torleno.islearn.feature_account_impl.ui.urlInit.AboutAccountUrlFragment
import com.torleno.islearn.feature_account_impl.ui.urlInit.UrlInitFragment
import com.torleno.islearn.feature_account_impl.utils.UserFieldFormatter
import com.torleno.islearn.feature_account_impl.utils.UserLeaveStatusMapper
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

/**
 * Bindings marked with FeatureScope are created once per component instance and shared within it,
 * not across separate init calls.
 */
@FeatureScope
@Component(
    dependencies = [ILoginDependencies::class],
    modules = [
        IFeatureSettingsBinding::class,
        LoginModule::class,
        ILoginBinding::class,
        IBindViewModelModule::class
    ]
)
internal interface ILoginComponent {

    fun inject(f: AboutAccountUrlFragment)

    fun inject(f: UrlInitFragment)

    fun inject(f: RecaptchaFragment)

    /**
     * Provision properties below make Dagger generate getters for these bindings, which lets code
     * outside the graph, mainly LoginApiModule, reach them.
     */
    val resetPasswordFeatureToggle: ResetPasswordFeatureToggle

    val userRepository: UserRepository

    val logoutUseCase: LogoutUseCase

    val gamificationSettings: GamificationSettings
    val eventsSettings: EventsFeatureSettings
    val trainingsSettings: TrainingsSettings
    val supervisorRequestsSettings: SupervisorRequestsSettings
    val avatarSettings: AvatarSettings
    val assignmentSettings: AssignmentSettings

    val authDataStorage: PreviousAuthDataStorage

    val userStorage: UserStorage

    val accountFeedbackEmailProvider: AccountFeedbackEmailProvider

    val userLeaveStatusMapper: UserLeaveStatusMapper

    val userFieldFormatter: UserFieldFormatter

    val hiddenLoginByPasswordUseCase: HiddenLoginByPasswordUseCase

    val runningSessionEnrollSettings: RunningSessionEnrollSettings

    val accountInfoSettings: AccountInfoSettings

    val supportedVersionsStorage: MAPIVersionStorage

    /**
     * Shared factory that builds the feature's ViewModels from the map bound by
     * IBindViewModelModule.
     */
    val multiViewModelFactory: MultiViewModelFactory

    val loginBySSOViewModelFactory: ILoginBySSOViewModelFactory

    val twoFactorCodeConfirmationViewModelFactory: TwoFactorCodeConfirmationViewModelFactory

    val phoneCodeConfirmationViewModelFactory: PhoneCodeConfirmationViewModelFactory

    val contentComplaintSettings: ContentComplaintSettings

    /**
     * Passes through the logger that ILoginDependencies supplies, so outside code can reach it
     * from this component.
     */
    val aBTestingEventLogger: IABTestingEventLogger

    val logoutLogger: LogoutAnalyticsLogger

    companion object {
        /**
         * Only reference to the live graph; it stays null until init runs.
         */
        private var mComponent: ILoginComponent? = null

        /**
         * Every call builds a fresh graph from the given dependencies and overwrites the previous
         * one.
         */
        fun init(dependencies: ILoginDependencies) {
            mComponent = DaggerILoginComponent
                .builder()
                .iLoginDependencies(dependencies)
                .build()
        }

        /**
         * Fails fast when init has not run, instead of returning a null graph.
         */
        fun get(): ILoginComponent {
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }
    }
}

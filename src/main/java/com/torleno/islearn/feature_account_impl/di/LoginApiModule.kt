/*
 * Publishes login-feature objects to other Dagger graphs under their API interface or settings
 * types. Each provider fetches the live login component through api() when called. So any graph
 * using this module needs ILoginComponent.init to have run first; otherwise resolving a binding
 * throws NeedInitializeDaggerComponentException. The providers carry no scope, so each request
 * rereads the component property. Whether callers share one instance depends on how the login
 * graph scopes the underlying class.
 */
package com.torleno.islearn.feature_account_impl.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.login.IHiddenLoginByPasswordUseCase
import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings
import com.torleno.islearn.feature_account_api.domain.settings.IEventsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings
import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorRequestsSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings
import com.torleno.islearn.feature_account_impl.repository.IPreviousAuthDataStorage
import com.torleno.islearn.feature_account_impl.storage.IUserStorage
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFeatureToggle
import dagger.Module
import dagger.Provides

@Module
class LoginApiModule {

    @Provides
    fun userRepository(): IUserRepository = api().userRepository

    /**
     * Backed by the same userRepository property as IUserRepository, so both interfaces resolve to
     * that one source.
     */
    @Provides
    fun userProvider(): IUserProvider = api().userRepository

    @Provides
    fun logoutUseCase(): ILogoutUseCase = api().logoutUseCase

    @Provides
    fun contentComplaintSettings(): IContentComplaintSettings = api().contentComplaintSettings

    @Provides
    fun hiddenLoginByPasswordUseCase(): IHiddenLoginByPasswordUseCase =
        api().hiddenLoginByPasswordUseCase

    /**
     * Maps the component's supportedVersionsStorage (a MAPIVersionStorage) to the
     * IMAPIVersionStorage interface despite the different names.
     */
    @Provides
    fun supportedApiVersionStorage(): IMAPIVersionStorage = api().supportedVersionsStorage

    /**
     * IUserStorage is an interface of this impl package, so only code that can see that package
     * can depend on it.
     */
    @Provides
    fun userStorage(): IUserStorage = api().userStorage

    @Provides
    fun resetPasswordFeatureToggle(): IResetPasswordFeatureToggle =
        api().resetPasswordFeatureToggle

    @Provides
    fun gamificationSettings(): IGamificationSettings = api().gamificationSettings

    @Provides
    fun eventsSettings(): IEventsSettings = api().eventsSettings

    @Provides
    fun trainingsSettings(): ITrainingsSettings = api().trainingsSettings

    @Provides
    fun supervisorRequestsSettings(): ISupervisorRequestsSettings = api().supervisorRequestsSettings

    @Provides
    fun avatarSettings(): IAvatarSettings = api().avatarSettings

    @Provides
    fun assignmentSettings(): IAssignmentSettings = api().assignmentSettings

    @Provides
    fun runningSessionEnrollSettings(): IRunningSessionEnrollSettings = api().runningSessionEnrollSettings

    /**
     * Gives the storage behind the previousAuthDataStorageDataStore preferences file through its
     * interface.
     */
    @Provides
    fun authDataStorage(): IPreviousAuthDataStorage = api().authDataStorage

    @Provides
    fun userFieldFormatter(): IUserFieldFormatter = api().userFieldFormatter

    @Provides
    fun accountFeedbackEmailProvider(): IAccountFeedbackEmailProvider = api().accountFeedbackEmailProvider

    @Provides
    fun userLeaveStatusMapper(): IUserLeaveStatusMapper = api().userLeaveStatusMapper

    /**
     * Unlike the others, this exposes the concrete AccountInfoSettings class rather than an
     * interface.
     */
    @Provides
    fun accountInfoSettings(): AccountInfoSettings = api().accountInfoSettings

    /**
     * Looked up on every call rather than cached, so after a new init the providers return objects
     * from the new graph.
     */
    private fun api() = ILoginComponent.get()
}

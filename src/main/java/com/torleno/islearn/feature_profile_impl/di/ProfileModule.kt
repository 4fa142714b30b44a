/*
 * Supplies the profile feature's states, the user flow and Gson to the component. None of the
 * methods is scoped, so each injection calls the method anew.
 */
package com.torleno.islearn.feature_profile_impl.di

import com.google.gson.Gson
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoState
import com.torleno.islearn.feature_profile_impl.presentation.profile.ProfileState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.Flow

@Module
internal class ProfileModule {

    /**
     * Reads userRepository.user at injection time, so the state reflects the user stored at that
     * moment.
     */
    @Provides
    fun provideProfileState(userRepository: IUserRepository): ProfileState = ProfileState.from(userRepository.user)

    /**
     * The stored user, again at each change.
     */
    @Provides
    fun provideUserFlow(userProvider: IUserProvider): Flow<LearnUser> = userProvider.userFlow

    @Provides
    fun providePersonalInfoState(): PersonalInfoState = PersonalInfoState.default()

    /**
     * Gives a fresh Gson for each injection.
     */
    @Provides
    fun provideJsonParser(): Gson = Gson()
}

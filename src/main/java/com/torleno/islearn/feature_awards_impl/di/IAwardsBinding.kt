/*
 * Binds the feature's implementations to the interfaces its code asks for. AwardsGateway backs
 * five gateway interfaces, and DefaultAwardIconsStorage backs both the read and the update icon
 * storage. Four ViewModels go into a map keyed by their class, which lets one factory create any
 * of them. Because these are abstract bindings, each interface resolves to whatever instance
 * Dagger makes of the concrete class.
 */
package com.torleno.islearn.feature_awards_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_awards_api.IAwardImageUrlMapper
import com.torleno.islearn.feature_awards_impl.data.AwardImageUrlMapper
import com.torleno.islearn.feature_awards_impl.data.AwardsGateway
import com.torleno.islearn.feature_awards_impl.data.DefaultAwardIconsStorage
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardIconsGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardsListGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IGetAwardIconsStorage
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IGetAwardedEmployeeInfoGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.ILearnerAwardsGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IUpdateAwardIconsStorage
import com.torleno.islearn.feature_awards_impl.presentation.award.AwardViewModel
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeViewModel
import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListViewModel
import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IAwardsBinding {

    /**
     * ViewModelKey gives the map key, so each ViewModel class may be registered only once; Dagger
     * rejects the graph if a key repeats.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AwardsListViewModel::class)
    fun awardsListViewModel(viewModel: AwardsListViewModel): ViewModel

    /**
     * AwardsGateway implements this and four more gateway interfaces bound below, so one class
     * serves list, single award, learner, icon and awarded employee data.
     */
    @Binds
    fun awardsListGateway(gateway: AwardsGateway): IAwardsListGateway

    @Binds
    @IntoMap
    @ViewModelKey(AwardViewModel::class)
    fun awardViewModel(viewModel: AwardViewModel): ViewModel

    @Binds
    fun awardGateway(gateway: AwardsGateway): IAwardGateway

    @Binds
    @IntoMap
    @ViewModelKey(LearnerAwardsViewModel::class)
    fun learnerAwardsViewModel(viewModel: LearnerAwardsViewModel): ViewModel

    @Binds
    fun learnerAwardsGateway(gateway: AwardsGateway): ILearnerAwardsGateway

    /**
     * The read and update sides of icon storage both resolve to DefaultAwardIconsStorage; whether
     * they share one instance depends on that class's own scope.
     */
    @Binds
    fun getAwardIconsStorage(storage: DefaultAwardIconsStorage): IGetAwardIconsStorage

    @Binds
    fun updateAwardIconsStorage(updateAwardIconsStorage: DefaultAwardIconsStorage): IUpdateAwardIconsStorage

    @Binds
    fun awardIconsGateway(gateway: AwardsGateway): IAwardIconsGateway

    /**
     * Inside the feature graph this binding serves the interface, while AwardsApiModule hands out
     * the component's awardImageUrlMapper property to other modules.
     */
    @Binds
    fun awardImageUrlMapper(mapper: AwardImageUrlMapper): IAwardImageUrlMapper

    @Binds
    @IntoMap
    @ViewModelKey(AwardedEmployeeViewModel::class)
    fun awardedEmployeeViewModel(viewModel: AwardedEmployeeViewModel): ViewModel

    @Binds
    fun getAwardedEmployeeInfoGateway(gateway: AwardsGateway): IGetAwardedEmployeeInfoGateway
}

package com.torleno.islearn.feature_birthdays_impl.presentation.greeting

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_birthdays_api.IBirthdayFeatureHandler
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureHandler
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The greeting card, whether the main menu showed it for the birthday or for the birthday push.
 */
class GreetingCardViewModel @Inject constructor(
    state: GreetingCardState,
    userProvider: IUserProvider,
    titleMapper: TitleMapper,
    private val featureHandler: BirthdayFeatureHandler,
    private val notificationFeatureHandler: IBirthdayFeatureHandler,
) : SingleStateViewModel<GreetingCardState, Nothing>(state) {

    init {
        modifyState { copy(title = titleMapper.map(userProvider.user.name)) }
        if (userProvider.features.birthdaySettings.isCustomGreetingCardEnabled) {
            viewModelScope.launch {
                val url = featureHandler.getGreetingCardUrl()
                modifyState { copy(url = url) }
            }
        }
    }

    /**
     * Thanks or closing: the card goes, and does not come back today.
     */
    fun close() {
        viewModelScope.launch {
            featureHandler.hideGreetingCard()
            notificationFeatureHandler.hideGreetingCard()
        }
    }
}

/*
 * Decides whether the main menu shows the birthday greeting card and publishes the decision as
 * IFeatureEvent values. checkState runs the gates and, if they pass, launches a coroutine that
 * reports Processing. That coroutine fetches the custom card address when the account uses one,
 * then shows the card. hideGreetingCard stores today's closing before emitting the hide event, so
 * later checks on the same day stay disabled.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.corefeature.feature.IFeatureEventProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_birthdays_api.IBirthdayFeatureHandler
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaySettings
import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayEvaluator
import com.torleno.islearn.feature_birthdays_impl.domain.GetCustomGreetingCardUrlUseCase
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Puts the greeting card over the main menu on the user's birthday, once a day: the portal's own
 * card where the account has one, else the app's.
 */
@FeatureScope
class BirthdayFeatureHandler @Inject constructor(
    private val settings: BirthdaySettings,
    private val evaluator: BirthdayEvaluator,
    private val userProvider: IUserProvider,
    private val getCustomGreetingCardUrl: GetCustomGreetingCardUrlUseCase,
    private val coroutineScope: CoroutineScope,
) : IFeatureEventProvider, IBirthdayFeatureHandler {

    /**
     * With replay = 1, late subscribers get the latest event. Seeding Disabled means a subscriber
     * that arrives before the first checkState sees the feature off rather than nothing. tryEmit
     * cannot fail here because the replay buffer always has room.
     */
    private val mEvent = MutableSharedFlow<IFeatureEvent>(replay = 1).apply {
        tryEmit(IFeatureEvent.Disabled)
    }

    override val event: SharedFlow<IFeatureEvent>
        get() = mEvent.asSharedFlow()

    private var mGreetingCardUrl: String? = null

    /**
     * The address of the portal's card, asked for once.
     */
    suspend fun getGreetingCardUrl(): String? =
        mGreetingCardUrl ?: getCustomGreetingCardUrl().also { mGreetingCardUrl = it }

    override suspend fun checkState() {
        val birthdaySettings = userProvider.features.birthdaySettings
        // One failed gate is enough to emit Disabled and return, before anything is launched.
        if (!birthdaySettings.isCongratulationsEnabled || !evaluator.isNeedToGreet() || settings.isGreetingCardClosedToday()) {
            mEvent.emit(IFeatureEvent.Disabled)
            return
        }
        coroutineScope.launch {
            mEvent.emit(IFeatureEvent.Processing)
            if (birthdaySettings.isCustomGreetingCardEnabled) {
                // Without the portal's card there is nothing to show.
                getGreetingCardUrl() ?: return@launch mEvent.emit(IFeatureEvent.Disabled)
            }
            mEvent.emit(BirthdayFeatureEvent.ShowGreetingCard)
        }
    }

    /**
     * cancel cannot suspend, so it launches the hide on the injected scope; the card then counts
     * as closed for today, just as if the user had closed it.
     */
    override fun cancel() {
        coroutineScope.launch { hideGreetingCard() }
    }

    override suspend fun hideGreetingCard() {
        settings.setGreetingCardClosedToday()
        mEvent.emit(BirthdayFeatureEvent.HideGreetingCard)
    }
}

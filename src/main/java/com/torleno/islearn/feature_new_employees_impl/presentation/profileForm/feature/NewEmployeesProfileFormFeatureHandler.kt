/*
 * Drives the profile form as a feature the main menu listens to, through one replayed event flow
 * that starts as Disabled. checkState emits Disabled when the form is not needed; otherwise it
 * launches in its own scope to emit Processing and then ShowProfileForm, or Disabled if loading
 * fails. show answers a push: a filled form gets the already-filled event, and otherwise a
 * successful load shows the form and then calls onShown.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.corefeature.feature.IFeatureEventProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_new_employees_api.IProfileFormPushFeatureHandler
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.ProfileFormSettings
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.GetProfileFormUseCase
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.NeedShowProfileFormUseCase
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.ProfileForm
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Puts the new employee's profile form over the main menu: when the main menu checks (once a day
 * until it is filled) and when the profile form push opens the app.
 */
@FeatureScope
class NewEmployeesProfileFormFeatureHandler @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val settings: ProfileFormSettings,
    private val dateProvider: IThreeTenDateProvider,
    private val getProfileForm: GetProfileFormUseCase,
    private val needShowProfileForm: NeedShowProfileFormUseCase,
) : IFeatureEventProvider, IProfileFormPushFeatureHandler {

    /**
     * With replay 1, a new collector always receives the latest event. tryEmit succeeds here even
     * with no collectors, because the replay buffer takes the value.
     */
    private val mEvent = MutableSharedFlow<IFeatureEvent>(replay = 1).apply {
        tryEmit(IFeatureEvent.Disabled)
    }

    override val event: SharedFlow<IFeatureEvent>
        get() = mEvent.asSharedFlow()

    /**
     * The form the portal gave for the form now shown.
     */
    var form: ProfileForm? = null
        private set

    override suspend fun checkState() {
        if (!needShowProfileForm()) {
            mEvent.emit(IFeatureEvent.Disabled)
            return
        }
        // checkState returns without waiting for the load; the launched coroutine first emits
        // Processing.
        coroutineScope.launch {
            mEvent.emit(IFeatureEvent.Processing)
            if (!loadAndShow()) mEvent.emit(IFeatureEvent.Disabled)
        }
    }

    override suspend fun show(onShown: () -> Unit) {
        if (needShowProfileForm.isFilled()) {
            mEvent.emit(ProfileFormFeatureEvent.ShowFormAlreadyFilled(onShown))
        } else if (loadAndShow()) {
            onShown()
        }
    }

    override fun cancel() {
        coroutineScope.launch { hide() }
    }

    suspend fun hide() {
        mEvent.emit(ProfileFormFeatureEvent.HideProfileForm)
    }

    private suspend fun loadAndShow(): Boolean {
        val result = getProfileForm()
        if (result !is ApiResult.Success) return false
        form = result.data
        // Only a successful load stores the form and records the show date, and both happen before
        // the show event.
        settings.setLastShowDate(dateProvider.currentZonedDateTime())
        mEvent.emit(ProfileFormFeatureEvent.ShowProfileForm)
        return true
    }
}

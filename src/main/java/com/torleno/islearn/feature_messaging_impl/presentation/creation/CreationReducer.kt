/*
 * Folds creation results into the state: loading on or off, the chosen members with their count,
 * and the name or description along with a length error.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import javax.inject.Inject

/**
 * A name or description longer than the portal allows (its settings; no limit when 0) gets the
 * error that says the limit.
 */
internal class CreationReducer @Inject constructor(
    private val errorStringMapper: MaxSizeErrorStringMapper,
    private val userProvider: IUserProvider,
) : IReducer<CreationResult, CreationState> {

    /**
     * The loading and members results only copy values across; the membership count always equals
     * the size of the list that was set.
     */
    override fun CreationState.reduce(result: CreationResult): CreationState = when (result) {
        is CreationResult.SetLoading -> copy(isLoading = result.isLoading)
        is CreationResult.SetMembers -> copy(employees = result.items, info = info.copy(membersCount = result.items.size))
        is CreationResult.SetName -> {
            val max = userProvider.features.messagingSettings.groupChatNameMaxLength
            // With a limit of 50, a name of 51 characters gets the error and one of 50 does not.
            // The error text is built on every change, then dropped unless the check holds.
            copy(info = info.copy(name = result.name, nameError = errorStringMapper.mapForName(max).takeIf { max > 0 && result.name.length > max }))
        }
        is CreationResult.SetDescription -> {
            // The same rule as for names, with the limit for descriptions.
            val max = userProvider.features.messagingSettings.groupChatDescriptionMaxLength
            copy(
                info = info.copy(
                    description = result.description,
                    descriptionError = errorStringMapper.mapForDescription(max).takeIf { max > 0 && result.description.length > max },
                )
            )
        }
    }
}

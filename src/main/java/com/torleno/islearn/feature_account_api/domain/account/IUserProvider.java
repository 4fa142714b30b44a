package com.torleno.islearn.feature_account_api.domain.account;

import kotlinx.coroutines.flow.Flow;

/**
 * The signed-in user, read from storage on every call; userFlow emits each stored change.
 */
public interface IUserProvider {

    LearnUser getUser();

    Flow<LearnUser> getUserFlow();

    Features getFeatures();

    boolean isAuthenticated();
}

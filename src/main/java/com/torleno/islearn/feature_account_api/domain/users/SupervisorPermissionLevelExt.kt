package com.torleno.islearn.feature_account_api.domain.users

fun SupervisorPermissionLevel.atLeast(level: SupervisorPermissionLevel): Boolean = value >= level.value

package com.torleno.islearn.feature_account_api.domain.account

interface IMAPIVersionStorage {
    /**
     * The comma-separated versions of the mobile API that the account's server supports.
     */
    var supportedMobileApiVersions: String
}

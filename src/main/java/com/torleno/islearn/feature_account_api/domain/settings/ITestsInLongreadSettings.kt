/*
 * Read-write flag saying whether tests inside longreads are enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ITestsInLongreadSettings {
    var isEnabled: Boolean
}

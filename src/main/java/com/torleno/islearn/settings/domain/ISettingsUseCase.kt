/*
 * Settings operations: load state, save a draft, force logout, delete downloaded content.
 */
package com.torleno.islearn.settings.domain

interface ISettingsUseCase {
    fun initView()
    fun saveSettings(draft: SettingsDraft)
    fun forceLogout()
    fun removeDownloaded()
}

/*
 * Settings screen actions: force logout, load state, save a draft, clear downloads.
 */
package com.torleno.islearn.settings.domain

interface ISettingsInteractor {
    fun forceLogout()
    fun initView()
    fun saveSettings(draft: SettingsDraft)
    fun removeDownloaded()
}

/*
 * Exposes the IMutableThemeSettings binding by calling CommonModule.themeSettings() on each get()
 * and rejecting a null result. No state is kept except the module.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.settings.domain.IMutableThemeSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ThemeSettingsFactory implements Factory<IMutableThemeSettings> {
    private final CommonModule module;

    public CommonModule_ThemeSettingsFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public IMutableThemeSettings get() {
        // Uses the static helper so the null check always runs.
        return themeSettings(this.module);
    }

    public static CommonModule_ThemeSettingsFactory create(CommonModule module) {
        return new CommonModule_ThemeSettingsFactory(module);
    }

    public static IMutableThemeSettings themeSettings(CommonModule instance) {
        // Fails with a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.themeSettings());
    }
}

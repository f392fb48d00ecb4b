/*
 * One-argument callbacks for preference rows, selected by a code. Code 0 stores a number as the
 * text size, code 1 maps a SizeOption to its label string, and any other code stores a SizeOption
 * as the FAB size. AppearanceGroupBuilder creates all three for its text-size item and its size
 * selector.
 */
package app.settings;

import app.core.KotlinUnit;
import app.data.docs.SettingsStore;
import app.data.docs.SizeOption;

import kotlin.jvm.functions.Function1;

import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

public final class PreferenceActions extends Lambda implements Function1 {
    public final int action;
    public final SettingsFragment fragment;

    public PreferenceActions(SettingsFragment fragment, int action) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.action) {
            case 0: {
                // Accepts any Number and keeps only its int value, so 14.7 would be stored as 14.
                int intValue = ((Number) value).intValue();
                ((SettingsStore) this.fragment.getSettingsRepository()).textSizeSetting.setValue(intValue);
                KotlinUnit kotlinUnit3 = KotlinUnit.INSTANCE;
                return kotlinUnit3;
            }
            case 1: {
                SizeOption sizeOption = (SizeOption) value;
                KotlinChecks.checkNotNullParameter(sizeOption, "it");
                SettingsFragment settingsFragment = this.fragment;
                // This is the only code whose result the caller uses as text; the others return
                // KotlinUnit.INSTANCE.
                String str = settingsFragment.getString(sizeOption.labelRes);
                KotlinChecks.checkNotNullExpressionValue(str, "getString(...)");
                return str;
            }
            default: {
                SizeOption sizeOption = (SizeOption) value;
                KotlinChecks.checkNotNullParameter(sizeOption, "it");
                ((SettingsStore) this.fragment.getSettingsRepository()).fabSizeSetting.setValue(sizeOption);
                KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
                return kotlinUnit;
            }
        }
    }
}

/*
 * A SettingsNode that also exposes an identifying key through getKey.
 */
package app.adapters;

public interface SettingsItem extends SettingsNode {
    Object getKey();
}

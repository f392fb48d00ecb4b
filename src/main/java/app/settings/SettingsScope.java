/*
 * Marker type for settings hosts: it extends FragmentHost and adds no members.
 */
package app.settings;

import app.dict.FragmentHost;

public interface SettingsScope extends FragmentHost {}

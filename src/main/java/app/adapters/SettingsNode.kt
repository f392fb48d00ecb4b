package app.adapters

/** A node of the settings list: a row (SettingsItem) or a titled group of rows (ItemGroup). */
interface SettingsNode

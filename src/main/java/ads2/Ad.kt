package ads2

/**
 * The owner that the ads2 loaders and tasks take: its application, and the interstitial and
 * app-open controllers created on first use (AdLoadTask, ActivityResumeTask, SettingsApply*).
 */
typealias Ad = AdManager

package app.analytics;

import android.content.SharedPreferences;

import java.util.Objects;

import common.Checks;

/**
 * Schedules the controller's update task when the IAB TCF string changes.
 */
public final class ConsentPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The owning controller whose task is scheduled on a change.
     */
    public AppController owner;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        AppController controller = this.owner;
        // Checked before the key, so an unset owner fails on any preference change, not only the
        // TCF key.
        Objects.requireNonNull(controller);
        // Every other preference key is ignored.
        if (!"IABTCF_TCString".equals(key)) {
            return;
        }

        controller.logger().debug.log("IABTCF_TCString change picked up in listener.");
        DelayedTask task = controller.tcfUpdateTask;
        // The update task must already exist when the TCF string changes.
        Checks.notNull(task);
        task.schedule(500L);
    }
}

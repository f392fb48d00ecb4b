/*
 * A suspend lambda whose body returns a new SettingsState built from null and false arguments on
 * every run.
 */
package app.rec;

public final class DefaultRecSettingsSuspend extends P3.j_2 implements J3.a_2 {
    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        return new SettingsState(null, false, false, false, false, false, false);
    }

    public DefaultRecSettingsSuspend(int i, N3.d_2 continuation) {
        super(i, continuation);
    }
}

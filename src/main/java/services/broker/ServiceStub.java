/*
 * Abstract binder stub base for PermsAction, constructed with 0 and exposing a FLAGS constant of
 * 0.
 */
package services.broker;

import binder.BinderStub;

public abstract class ServiceStub extends BinderStub implements PermsAction {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected ServiceStub() {
        super(0);
    }
}

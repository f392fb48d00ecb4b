/*
 * Holds a single shared MAIN instance, built when the class loads from a CaseFunction and the main
 * thread's Looper.
 */
package app.tasks;

import app.common.CaseFunction;

import android.os.Looper;

public final class MainHandler {

    public static final MainHandler MAIN;

    public final CaseFunction function;

    static {
        CaseFunction caseFunction = new CaseFunction(8);
        Looper mainLooper = Looper.getMainLooper();
        MAIN = new MainHandler(caseFunction, mainLooper);
    }

    public MainHandler(CaseFunction function, Looper looper) {
        this.function = function;
    }
}

/*
 * Runs one of three lookups, chosen by mode, and each delivers its result into a shared
 * AtomicReference. Mode 0 hands the reference to a RemoteTask posted on the remote service. Mode 1
 * and every other mode fill the reference directly while holding its monitor, then notify it, so a
 * thread waiting on that reference wakes once the value is set.
 */
package app.analytics;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import remote.RemoteTask;

public final class DeferredFetchTask implements Runnable {
    public final int mode;
    public AtomicReference resultRef;
    public AppController owner;

    /**
     * Leaves owner and resultRef null, so both public fields must be assigned before run.
     */
    public DeferredFetchTask() {
        this.mode = 0;
    }

    public DeferredFetchTask(AppController controller, AtomicReference resultRef, int mode) {
        this.mode = mode;
        this.resultRef = resultRef;
        this.owner = controller;
    }

    private final void evaluateFlag() {
        synchronized (this.resultRef) {
            try {
                AtomicReference atomicReference = this.resultRef;
                AppServices appServices = (AppServices) this.owner.services;
                ServiceClient serviceClient = appServices.client;
                String packageName = appServices.identity().getAppId();
                serviceClient.getClass();
                atomicReference.set(serviceClient.isEnabled(packageName, ConfigFlags.SYNC_BOOLEAN_FLAG));
            } finally {
                // This runs in finally, so a waiter is woken even if the flag lookup throws.
                // notify is legal here only because the enclosing block holds resultRef's monitor.
                this.resultRef.notify();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AppController controller = this.owner;
                Bundle bundle = controller.getStore().savedBundle.read();
                TitleItem titleItem = ((AppServices) controller.services).remote();
                // A missing saved bundle is replaced by an empty one, so the RemoteTask always
                // receives a non-null Bundle.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                titleItem.prepare();
                titleItem.ensureReady();
                ClientInfo clientInfo = titleItem.buildClientInfo(false);

                RemoteTask task = new RemoteTask(titleItem, this.resultRef, clientInfo, bundle, 10, false);
                titleItem.post(task);
                break;
            case 1:
                evaluateFlag();
                break;
            default:
                synchronized (this.resultRef) {
                    try {
                        AtomicReference localRef = this.resultRef;
                        AppServices serv = (AppServices) this.owner.services;
                        localRef.set(serv.client.getValue(serv.identity().getAppId(), ConfigFlags.SYNC_VALUE_FLAG));
                    } finally {
                        // This mirrors evaluateFlag but stores the config value rather than a
                        // boolean, and it also notifies waiters on every exit path.
                        this.resultRef.notify();
                    }
                }
                break;
        }
    }
}

/*
 * Works out which work ids no device constraint blocks and reports them to a ConstraintUpdate
 * callback. When one of seven controllers reports ids as met, onConstraintsMet re-checks each id
 * against all of them and forwards only the ids none of them constrains. Unmet reports pass
 * straight through. The tracker becomes the controllers' listener only in replaceWorkSpecs, and
 * every method runs under one lock.
 */
package work.constraints;

import controllers.BatteryChargingTracker;
import controllers.BatteryNotLowTracker;
import controllers.ConstraintController;
import controllers.IdleStateTracker;
import controllers.NetworkConnectedTracker;
import controllers.NetworkStateTracker;
import controllers.NetworkUnmeteredTracker;
import controllers.StorageNotLowTracker;

import app.concurrent.AppLogger;

import tasks.TaskExecutor;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ConstraintsTracker implements ConstraintController.Listener {

    private final ConstraintController[] controllers;
    private final Object lock = new Object();
    private final ConstraintUpdate callback;
    private static final String TAG = AppLogger.tag("WorkConstraintsTracker");

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintUpdate callback) {
        // Controllers get the application context, so the tracker keeps no reference to an
        // activity or other short-lived context that was passed in.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        controllers = new ConstraintController[] {
                new BatteryChargingTracker(appContext, taskExecutor),
                new BatteryNotLowTracker(appContext, taskExecutor),
                new NetworkUnmeteredTracker(appContext, taskExecutor),
                new StorageNotLowTracker(appContext, taskExecutor),
                new NetworkStateTracker(appContext, taskExecutor),
                new NetworkConnectedTracker(appContext, taskExecutor),
                new IdleStateTracker(appContext, taskExecutor)
        };
    }

    @Override
    public void onConstraintsMet(List list) {
        // isUnconstrained takes this same lock again inside the block; Java monitors are
        // reentrant, so the nested call does not block. For ids a and b where only
        // BatteryChargingTracker constrains b, the callback gets [a]. An empty input still calls
        // the callback, with an empty list.
        synchronized (lock) {
            List unconstrained = new ArrayList();
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                String id = (String) iterator.next();
                if (isUnconstrained(id)) {
                    AppLogger.get()
                            .log(TAG, String.format("Constraints met for %s", id));
                    unconstrained.add(id);
                }
            }
            // A null callback is allowed: the filtering and logging still happen, but the result
            // is dropped.
            if (callback != null) {
                callback.onAllConstraintsMet(unconstrained);
            }
        }
    }

    @Override
    public void onConstraintsUnmet(List list) {
        synchronized (lock) {
            // No per-id check is needed here, because a single constraining controller is enough
            // to block an id. The list is forwarded unchanged.
            if (callback != null) {
                callback.onAllConstraintsUnmet(list);
            }
        }
    }

    public boolean isUnconstrained(String id) {
        synchronized (lock) {
            ConstraintController[] all = controllers;
            int count = all.length;
            for (int index = 0; index < count; index++) {
                ConstraintController controller = all[index];
                // Returns false at the first constraining controller, so later controllers are not
                // asked. It returns true only when all seven report no constraint.
                if (controller.isConstrained(id)) {
                    AppLogger.get()
                            .log(TAG, String.format(
                                    "Work %s constrained by %s", id, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceWorkSpecs(Iterable workSpecs) {
        synchronized (lock) {
            // Detach listeners while the work specs are swapped, then reattach.
            Iterator iterator = Arrays.asList(controllers).iterator();
            while (iterator.hasNext()) {
                ((ConstraintController) iterator.next()).setListener(null);
            }
            // Three separate passes mean no controller gets this listener back until every
            // controller holds the new specs. The lock holds met and unmet reports from other
            // threads back until then.
            ConstraintController[] toReplace = controllers;
            int replaceCount = toReplace.length;
            for (int index = 0; index < replaceCount; index++) {
                toReplace[index].replaceWorkSpecs(workSpecs);
            }
            ConstraintController[] toListen = controllers;
            int listenCount = toListen.length;
            for (int index = 0; index < listenCount; index++) {
                toListen[index].setListener(this);
            }
        }
    }

    /**
     * Listeners stay attached here; only replaceWorkSpecs changes them.
     */
    public void reset() {
        synchronized (lock) {
            ConstraintController[] all = controllers;
            int count = all.length;
            for (int index = 0; index < count; index++) {
                all[index].reset();
            }
        }
    }

}

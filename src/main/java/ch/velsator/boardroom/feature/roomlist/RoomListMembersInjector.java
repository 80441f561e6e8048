package ch.velsator.boardroom.feature.roomlist;

import app.analytics.EventTracker;
import app.list.decor.ExpandAnimator;
import app.list.decor.FactoryAdapter;
import app.state2.FlowStateStore;

import setup.ActionTargetBase;

import tooltip.TooltipController;

/**
 * Field injectors for RoomListFragment. Each one assigns its field directly: the main activity is
 * the touch events controller, the item decoration the item animator, the room list settings the
 * tooltips and the connection monitor the states serializer.
 */
public abstract class RoomListMembersInjector {
    public static void injectAdapter(RoomListFragment instance, FactoryAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectEventTracker(RoomListFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectMainActivity(RoomListFragment instance, ActionTargetBase touchEventsController) {
        instance.touchEventsController = touchEventsController;
    }

    public static void injectItemDecoration(RoomListFragment instance, ExpandAnimator itemAnimator) {
        instance.itemAnimator = itemAnimator;
    }

    public static void injectRoomListSettings(RoomListFragment instance, TooltipController tooltips) {
        instance.tooltips = tooltips;
    }

    public static void injectConnectionMonitor(RoomListFragment instance, FlowStateStore statesSerializer) {
        instance.statesSerializer = statesSerializer;
    }
}

/*
 * Static setters for a SmartSaveWorker, each putting one collaborator into a field with no null
 * check. They only assign, so order doesn't matter and a repeated call overwrites. Several of
 * these types also feed ElnoLorWorker, mostly under different field names.
 */
package sync3;

import android.content.SharedPreferences;

import ch.velsator.boardroom.sync.worker.network.downsync.SmartSaveWorker;

import app.planner.LibrarySyncStore;
import app.planner.RoomSyncApi;

import app.sync6.SyncReporter2;

import sync.api.service.ElnoLorService;

import reporting.ReportSender;

import app.sync.SyncStore;

public abstract class SmartSaveWorkerInjector {
  public static void injectSyncSettings(
      SmartSaveWorker instance,
      SyncReporter2 syncSettings
  ) {
    instance.auxiliaryRepository = syncSettings;
  }

  public static void injectNetworkState(
      SmartSaveWorker instance,
      ReportSender networkState
  ) {
    instance.syncTrace = networkState;
  }

  public static void injectSharedPreferences(
      SmartSaveWorker instance,
      SharedPreferences sharedPreferences
  ) {
    // SharedPreferences also goes to ElnoLorWorker, under the same field name, sharedPreferences.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectLocalStore(
      SmartSaveWorker instance,
      SyncRoomStore localStore
  ) {
    instance.smartDataRepository = localStore;
  }

  public static void injectRemoteStore(
      SmartSaveWorker instance,
      ElnoLorService remoteStore
  ) {
    // ElnoLorService goes to a field with the same name, elnoLorService, in both this worker and
    // ElnoLorWorker.
    instance.elnoLorService = remoteStore;
  }

  public static void injectCallback(
      SmartSaveWorker instance,
      SyncApi callback
  ) {
    instance.smartTokenRepository = callback;
  }

  public static void injectCache(
      SmartSaveWorker instance,
      RoomSyncApi cache
  ) {
    instance.syncRepository = cache;
  }

  public static void injectTaskQueue(
      SmartSaveWorker instance,
      SyncStore taskQueue
  ) {
    instance.syncStatusRepository = taskQueue;
  }

  public static void injectTimer(
      SmartSaveWorker instance,
      LibrarySyncStore timer
  ) {
    instance.tempRepository = timer;
  }
}

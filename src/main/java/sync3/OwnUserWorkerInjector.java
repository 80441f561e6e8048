/*
 * Static setters for an OwnUserWorker, each assigning one collaborator field with no null check.
 * Since they only assign, call order is free, and a repeated call keeps the last value.
 */
package sync3;

import app.auth.ApiService;

import ch.velsator.boardroom.feature.ambassador.SyncAmbassadorState;
import ch.velsator.boardroom.sync.worker.network.downsync.OwnUserWorker;

import locale.SetLocale;

import app.monitoring.SentrySetup;

import sync.api.service.BoardroomService;

import app.document.storage.DocumentStorage;

import app.sync4.FileDownloadQueue;
import app.sync4.SyncFailureHandler;
import app.sync4.SyncFileFactory;

public abstract class OwnUserWorkerInjector {
  /**
   * The String passed as authToken is stored in baseUrl. It is the only plain-value dependency
   * this worker receives here.
   */
  public static void injectAuthToken(OwnUserWorker instance, String authToken) {
    instance.baseUrl = authToken;
  }

  public static void injectSyncState(
      OwnUserWorker instance,
      SyncFileFactory syncState
  ) {
    instance.downloadFileTaskFactory = syncState;
  }

  public static void injectTaskRunner(
      OwnUserWorker instance,
      DocumentStorage taskRunner
  ) {
    instance.fileManager = taskRunner;
  }

  public static void injectUserRepository(
      OwnUserWorker instance,
      FileDownloadQueue userRepository
  ) {
    // FileDownloadQueue and SyncFailureHandler go to networkTaskRunner and
    // networkTaskStatusHandler, as they do in ElnoLorWorker and UserStatesSyncWorker.
    instance.networkTaskRunner = userRepository;
  }

  public static void injectApiService(
      OwnUserWorker instance,
      SyncFailureHandler apiService
  ) {
    instance.networkTaskStatusHandler = apiService;
  }

  public static void injectDatabase(
      OwnUserWorker instance,
      SetLocale database
  ) {
    instance.setLocale = database;
  }

  public static void injectLogger(
      OwnUserWorker instance,
      ApiService logger
  ) {
    instance.setupRepository = logger;
  }

  public static void injectClock(
      OwnUserWorker instance,
      SentrySetup clock
  ) {
    instance.setupSentryClient = clock;
  }

  public static void injectAmbassadorState(
      OwnUserWorker instance,
      SyncAmbassadorState ambassadorState
  ) {
    instance.syncAmbassadorState = ambassadorState;
  }

  public static void injectSyncStatus(
      OwnUserWorker instance,
      BoardroomService syncStatus
  ) {
    // BoardroomService is the same type that SearchPresenterFactory passes first to its view
    // model; here it goes to syncService.
    instance.syncService = syncStatus;
  }
}

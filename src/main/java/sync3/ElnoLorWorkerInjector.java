/*
 * Wires an ElnoLorWorker by direct field assignment, with one collaborator per method. The
 * collaborators are its HTTP client, network task runner and failure handler, analytics and
 * reporting sinks, preferences, data stores and several factory objects. Since the methods only
 * write fields, the order of calls is free.
 */
package sync3;

import app.analytics.EventTracker;

import android.content.SharedPreferences;

import ch.velsator.boardroom.sync.worker.network.downsync.ElnoLorWorker;

import api.messaging.MessagingApi;

import okhttp3.OkHttpClient;

import app.planner.LibrarySyncStore;
import app.planner.RoomSyncApi;

import app.sync.report.ReportingData;

import app.sync6.SyncReporter2;

import sync.api.service.ElnoLorService;

import reporting.ReportSender;

import app.sync4.FileDownloadQueue;
import app.sync4.SyncFailureHandler;
import app.sync4.SyncFileDownloadFactory;
import app.sync4.SyncFileUploadFactory;
import app.sync4.SyncRoomsFactory;

/**
 * Each method sets exactly one ElnoLorWorker field, with no null check, and a later call
 * overwrites an earlier one. Names do not match targets: injectClock fills syncReport and
 * injectRetryPolicy fills featureFlipperRepository.
 */
public abstract class ElnoLorWorkerInjector {
  public static void injectTransport(
      ElnoLorWorker instance,
      EventTracker transport
  ) {
    instance.analytics = transport;
  }

  public static void injectRetryPolicy(
      ElnoLorWorker instance,
      MessagingApi retryPolicy
  ) {
    instance.featureFlipperRepository = retryPolicy;
  }

  public static void injectHttpClient(
      ElnoLorWorker instance,
      OkHttpClient httpClient
  ) {
    instance.httpClient = httpClient;
  }

  public static void injectSyncRepository(
      ElnoLorWorker instance,
      FileDownloadQueue syncRepository
  ) {
    // networkTaskRunner and networkTaskStatusHandler get the same FileDownloadQueue and
    // SyncFailureHandler types that OwnUserWorker and UserStatesSyncWorker receive for fields of
    // the same names.
    instance.networkTaskRunner = syncRepository;
  }

  public static void injectAmbassadorRepository(
      ElnoLorWorker instance,
      SyncFailureHandler ambassadorRepository
  ) {
    instance.networkTaskStatusHandler = ambassadorRepository;
  }

  public static void injectDataStore(
      ElnoLorWorker instance,
      ReportingData dataStore
  ) {
    instance.reportingData = dataStore;
  }

  public static void injectEventLog(
      ElnoLorWorker instance,
      ReportSender eventLog
  ) {
    instance.syncEventTracker = eventLog;
  }

  public static void injectPreferences(
      ElnoLorWorker instance,
      SharedPreferences preferences
  ) {
    instance.sharedPreferences = preferences;
  }

  public static void injectRequestConfig(
      ElnoLorWorker instance,
      RoomSyncApi requestConfig
  ) {
    // RoomSyncApi goes to smartSaveRepository here, while SmartSaveWorker stores the same type as
    // syncRepository. LibrarySyncStore is stored here as syncRepository and there as
    // tempRepository. So a field named syncRepository holds different types in the two workers.
    instance.smartSaveRepository = requestConfig;
  }

  public static void injectStateStore(
      ElnoLorWorker instance,
      SyncRoomStore stateStore
  ) {
    // SyncRoomStore is the type SmartSaveWorkerFactory creates anew on each get; SmartSaveWorker
    // receives it as smartDataRepository.
    instance.elnoLorDataRepository = stateStore;
  }

  /**
   * The same ElnoLorService type also goes to SmartSaveWorker through its own injector.
   */
  public static void injectRemoteStore(
      ElnoLorWorker instance,
      ElnoLorService remoteStore
  ) {
    instance.elnoLorService = remoteStore;
  }

  /**
   * SyncApi is stored as elnoLorTokenRepository here, but as smartTokenRepository in
   * SmartSaveWorker.
   */
  public static void injectSyncListener(
      ElnoLorWorker instance,
      SyncApi syncListener
  ) {
    instance.elnoLorTokenRepository = syncListener;
  }

  public static void injectClock(
      ElnoLorWorker instance,
      SyncReporter2 clock
  ) {
    // SyncReporter2 is also given to SmartSaveWorker, where it goes to auxiliaryRepository.
    // ReportSender there goes to syncTrace rather than syncEventTracker.
    instance.syncReport = clock;
  }

  public static void injectSyncFlags(
      ElnoLorWorker instance,
      LibrarySyncStore syncFlags
  ) {
    instance.syncRepository = syncFlags;
  }

  public static void injectMigrator(
      ElnoLorWorker instance,
      SyncRoomsFactory migrator
  ) {
    instance.syncRoomsTaskFactory = migrator;
  }

  /**
   * The upload factory goes to syncElnoLorFactory and the download factory to
   * syncElnoLorGlobalDataFactory; the two must not be swapped.
   */
  public static void injectHandler(
      ElnoLorWorker instance,
      SyncFileUploadFactory handler
  ) {
    instance.syncElnoLorFactory = handler;
  }

  public static void injectStatusPolicy(
      ElnoLorWorker instance,
      SyncFileDownloadFactory statusPolicy
  ) {
    instance.syncElnoLorGlobalDataFactory = statusPolicy;
  }
}

package sync3;

import dagger.internal.Factory;

/**
 * get returns a new SyncRoomStore on every call. The factory itself is one shared
 * instance created through its holder class.
 */
public final class SmartSaveWorkerFactory implements Factory {

  public static SmartSaveWorkerFactory getInstance(){
    return SmartSaveWorkerFactory.InstanceHolder.getInstance();
  }

  public static SyncRoomStore create(){
    return new SyncRoomStore();
  }

  @Override
  public SyncRoomStore get() {
    return SmartSaveWorkerFactory.create();
  }

  private static abstract class InstanceHolder{

    private static final SmartSaveWorkerFactory INSTANCE = new SmartSaveWorkerFactory();

    static SmartSaveWorkerFactory getInstance() {
      return SmartSaveWorkerFactory.InstanceHolder.INSTANCE;
    }

  }

}

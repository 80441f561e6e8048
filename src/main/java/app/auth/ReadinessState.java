package app.auth;

import bi.EnumEntries;
import bi.EnumEntriesKt;

public enum ReadinessState {
  READY(),
  NOT_READY();

  /**
   * Built once from values(), so entries keep declaration order: READY, then NOT_READY.
   */
  private static final EnumEntries<ReadinessState> entries = EnumEntriesKt.enumEntries(values());

}

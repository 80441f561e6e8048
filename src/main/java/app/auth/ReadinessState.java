/*
 * Two-value readiness flag, READY or NOT_READY, with a cached EnumEntries list built from
 * values().
 */
package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReadinessState {
  READY(),
  NOT_READY();

  private static final EnumEntries<ReadinessState> entries = EnumEntriesKt.enumEntries(values());

}

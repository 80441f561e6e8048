/*
 * Two reminder states, Overdue and HasRemarks, also exposed as Kotlin enum entries.
 */
package app.presentation;

public enum ReminderState {
    Overdue,
    HasRemarks;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

}

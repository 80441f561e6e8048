package app.presentation;

public enum ReminderState {
    Overdue,
    HasRemarks;

    private static final enums.EnumEntries entries = enums.EnumEntriesFactory.fromValues(values());

}

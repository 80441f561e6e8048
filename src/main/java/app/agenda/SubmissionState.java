package app.agenda;

public enum SubmissionState {
    /**
     * Ordinals follow declaration order; UNSENT is ordinal 0.
     */
    UNSENT, USER_RESULT, LEAD_RESULT;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

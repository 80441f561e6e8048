package app.agenda;

public enum SubmissionState {
    /**
     * Ordinals follow declaration order; UNSENT is ordinal 0.
     */
    UNSENT, USER_RESULT, LEAD_RESULT;

    private static final bi.a_2 entries = bi.b_2.a(values());
}

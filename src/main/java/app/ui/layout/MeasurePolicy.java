package app.ui.layout;

public interface MeasurePolicy extends androidx.compose.ui.e_2.b_2 {

    /**
     * Only measure must be implemented. The four intrinsic methods have defaults, and constraints
     * arrives as a raw long.
     */
    public app.ui.layout.E_2 measure(app.ui.layout.F_2 scope, app.ui.layout.C_2 measurables, long constraints);

    // The intrinsic sizes default to the shared implementation in app.ui.layout.H_2.
    default int minIntrinsicWidth(r0.m_2 scope, r0.l_2 measurable, int height) {
        // Each default passes this policy along. Overriding one leaves the other three on the
        // shared path.
        return app.ui.layout.H_2.a.a(this, scope, measurable, height);
    }

    default int minIntrinsicHeight(r0.m_2 scope, r0.l_2 measurable, int width) {
        return app.ui.layout.H_2.a.b(this, scope, measurable, width);
    }

    default int maxIntrinsicWidth(r0.m_2 scope, r0.l_2 measurable, int height) {
        return app.ui.layout.H_2.a.c(this, scope, measurable, height);
    }

    default int maxIntrinsicHeight(r0.m_2 scope, r0.l_2 measurable, int width) {
        return app.ui.layout.H_2.a.d(this, scope, measurable, width);
    }
}

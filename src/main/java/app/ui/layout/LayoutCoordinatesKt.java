/*
 * Static helpers over r0.q_2 values: findRootCoordinates follows the S() chain to its end and
 * then, for a ui.layout.U_2, the W1() chain; boundsInRoot and clippedBounds build d0.h_2
 * rectangles against that root, and findBoundsOrSize uses the value's immediate S() result or
 * falls back to its own d() size.
 */
package app.ui.layout;

public abstract class LayoutCoordinatesKt {
    public static final long bottomRightOf(r0.q_2 coordinates) {
        // bottomRightOf and topLeftOf pass the same d0.f_2.b.c() value, the first to G() and the
        // second to X().
        return coordinates.G(d0.f_2.b.c());
    }

    public static final long topLeftOf(r0.q_2 coordinates) {
        return coordinates.X(d0.f_2.b.c());
    }

    public static final r0.q_2 findRootCoordinates(r0.q_2 coordinates) {
        r0.q_2 coordinates2 = coordinates;
        
        r0.q_2 parent = coordinates.S();
        // Walk S() until it returns null; coordinates2 ends on the last non-null value, or on the
        // argument itself when its own S() is null. For a → b → c with c.S() null, the walk stops
        // at c.
        while (parent != null) {
            coordinates2 = parent;
            
            parent = parent.S();
        }

        // From the root, follow the W1() chain of its node to the last entry.
        ui.layout.U_2 node = coordinates2 instanceof ui.layout.U_2 ? (ui.layout.U_2) coordinates2 : null;
        // A root that is not a ui.layout.U_2 has no W1() chain to follow, so it is returned as is.
        if (node == null) return coordinates2;

        ui.layout.U_2 parentWrapper = node.W1();
        while (parentWrapper != null) {
            node = parentWrapper;
            parentWrapper = parentWrapper.W1();
        }
        
        return node;
    }

    public static final d0.h_2 boundsInRoot(r0.q_2 coordinates) {
        // The root found above goes first and the given coordinates second in the call to h.
        return r0.q_2.h(findRootCoordinates(coordinates), coordinates, false, 2, null);
    }

    public static final d0.h_2 clippedBounds(r0.q_2 coordinates) {
        float top;
        float right;
        float bottom;
        r0.q_2 rootCoordinates = findRootCoordinates(coordinates);
        d0.h_2 bounds = boundsInRoot(coordinates);
        long size = rootCoordinates.d();
        float width = L0.r_2.g(size);
        float height = L0.r_2.f(size);
        // Each edge of the root-relative bounds goes through ni.j_2.k with 0 and the root's width
        // (left, right) or height (top, bottom).
        float left = ni.j_2.k(bounds.f(), 0.0f, width);
        top = ni.j_2.k(bounds.i(), 0.0f, height);
        right = ni.j_2.k(bounds.g(), 0.0f, width);
        bottom = ni.j_2.k(bounds.c(), 0.0f, height);
        // Equal left and right, or equal top and bottom, yields d0.h_2.e.a() with no corner
        // mapped; for example, left and right both 0 returns there before top and bottom are
        // compared.
        if (left != right) {
            if (top == bottom) return d0.h_2.e.a();
            // The four corners are mapped through the root's G(), and the result takes Yh.a_2.d
            // over their o() and p() parts for its first two fields and Yh.a_2.c over them for its
            // last two.
            long topLeftInParent = rootCoordinates.G(d0.g_2.a(left, top));
            long topRightInParent = rootCoordinates.G(d0.g_2.a(right, top));
            long bottomRightInParent = rootCoordinates.G(d0.g_2.a(right, bottom));
            long bottomLeftInParent = rootCoordinates.G(d0.g_2.a(left, bottom));
            return new d0.h_2(Yh.a_2.d(d0.f_2.o(topLeftInParent), d0.f_2.o(topRightInParent), d0.f_2.o(bottomLeftInParent), d0.f_2.o(bottomRightInParent)), Yh.a_2.d(d0.f_2.p(topLeftInParent), d0.f_2.p(topRightInParent), d0.f_2.p(bottomLeftInParent), d0.f_2.p(bottomRightInParent)), Yh.a_2.c(d0.f_2.o(topLeftInParent), d0.f_2.o(topRightInParent), d0.f_2.o(bottomLeftInParent), d0.f_2.o(bottomRightInParent)), Yh.a_2.c(d0.f_2.p(topLeftInParent), d0.f_2.p(topRightInParent), d0.f_2.p(bottomLeftInParent), d0.f_2.p(bottomRightInParent)));
        }
        return d0.h_2.e.a();
    }

    public static final d0.h_2 findBoundsOrSize(r0.q_2 coordinates) {
        r0.q_2 parent = coordinates.S();
        // When S() returns null there is no h() result, so the rectangle spans from 0, 0 to the
        // L0.r_2.g and L0.r_2.f parts of the value's own d().
        d0.h_2 bounds = parent != null ? r0.q_2.h(parent, coordinates, false, 2, null) : null;
        return bounds != null ? bounds : new d0.h_2(0.0f, 0.0f, (float) L0.r_2.g(coordinates.d()), (float) L0.r_2.f(coordinates.d()));
    }
}

package zenvivik.compat;

/**
 * Curve point in Jacobian projective coordinates; field elements are 384-bit
 * values held in 12-int arrays.
 */
public class JacobianCurvePoint2 extends fe0.c {
    public JacobianCurvePoint2(kd0 curve, rd0 x, rd0 y) {
        super(curve, x, y);
    }

    public JacobianCurvePoint2(kd0 curve, rd0 x, rd0 y, rd0[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * Computes 3P as 2P + P.
     */
    @Override
    public fe0 H() {
        if (u() || c.i())
            return this;
        return J().a(this);
    }

    /**
     * Point doubling.
     */
    @Override
    public fe0 J() {
        if (u()) return this;
        kd0 curve = i();
        // Each coordinate is cast to jz1, so a point built from any other rd0 type fails here with
        // ClassCastException.
        jz1 y1 = (jz1) c;
        if (y1.i()) return curve.u();

        jz1 x1 = (jz1) b;
        jz1 z1 = (jz1) d[0];
        // Scratch buffers are 12 ints because 12 × 32 bits = 384, one field element.
        int[] t1 = hf1.k(12);
        int[] t2 = hf1.k(12);
        int[] t3 = hf1.k(12);
        iz1.n(y1.g, t3);
        int[] t4 = hf1.k(12);
        iz1.n(t3, t4);
        boolean z1IsOne = z1.h();
        // z1Sqr starts as z1.g itself and is replaced by t2 only when z1IsOne is false, so that
        // case skips one step.
        int[] z1Sqr = z1.g;
        if (!z1IsOne) {
            iz1.n(z1Sqr, t2);
            z1Sqr = t2;
        }
        iz1.q(x1.g, z1Sqr, t1);
        iz1.a(x1.g, z1Sqr, t2);
        iz1.h(t2, t1, t2);
        iz1.m(hf1.c(12, t2, t2, t2), t2);
        iz1.h(t3, x1.g, t3);
        iz1.m(hf1.L(12, t3, 2, 0), t3);
        iz1.m(hf1.M(12, t4, 3, 0, t1), t1);

        // t4 is handed to x3 here and is not read again as scratch.
        jz1 x3 = new jz1(t4);
        iz1.n(t2, x3.g);
        iz1.q(x3.g, t3, x3.g);
        iz1.q(x3.g, t3, x3.g);

        jz1 y3 = new jz1(t3);
        iz1.q(t3, x3.g, y3.g);
        iz1.h(y3.g, t2, y3.g);
        iz1.q(y3.g, t1, y3.g);

        jz1 z3 = new jz1(t2);
        iz1.r(y1.g, z3.g);
        if (!z1IsOne) {
            iz1.h(z3.g, z1.g, z3.g);
        }
        return new JacobianCurvePoint2(curve, x3, y3, new rd0[]{z3});
    }

    /**
     * Computes 2P + other.
     */
    @Override
    public fe0 K(fe0 other) {
        // Only the same object reference takes the H() path; an equal but separate point goes
        // through J().a(other).
        if (this == other) return H();
        if (u()) return other;
        if (other.u()) return J();
        if (c.i()) return other;
        return J().a(other);
    }

    /**
     * Point addition.
     */
    @Override
    public fe0 a(fe0 other) {
        if (u())
            return other;
        if (other.u())
            return this;
        // This is a reference test; equal points held in separate objects reach the h and r checks
        // below instead.
        if (this == other)
            return J();
        kd0 curve = i();
        jz1 x1 = (jz1) b;
        jz1 y1 = (jz1) c;
        jz1 x2 = (jz1) other.q();
        jz1 y2 = (jz1) other.r();

        jz1 z1 = (jz1) d[0];
        jz1 z2 = (jz1) other.s(0);

        // t1 and t2 are 24 ints (768 bits), twice a field element, because df1.a writes into them.
        int[] t1 = hf1.k(24);
        int[] t2 = hf1.k(24);
        int[] t3 = hf1.k(12);
        int[] t4 = hf1.k(12);

        boolean z1IsOne = z1.h();
        int[] u1;
        int[] s1;
        // u1 and s1 come from other's coordinates and z1, while u2 and s2 come from this point's
        // and z2. When a z passes its z1IsOne or z2IsOne check, the coordinate arrays are used
        // directly.
        if (z1IsOne) {
            u1 = x2.g;
            s1 = y2.g;
        } else {
            iz1.n(z1.g, t3);
            iz1.h(t3, x2.g, t2);
            iz1.h(t3, z1.g, t3);
            iz1.h(t3, y2.g, t3);
            u1 = t2;
            s1 = t3;
        }

        boolean z2IsOne = z2.h();
        int[] u2;
        int[] s2;
        if (z2IsOne) {
            u2 = x1.g;
            s2 = y1.g;
        } else {
            iz1.n(z2.g, t4);
            iz1.h(t4, x1.g, t1);
            iz1.h(t4, z2.g, t4);
            iz1.h(t4, y1.g, t4);
            u2 = t1;
            s2 = t4;
        }

        int[] h = hf1.k(12);
        iz1.q(u2, u1, h);
        int[] r = hf1.k(12);
        iz1.q(s2, s1, r);

        // This check must stay ahead of the z3 step: when h passes it, J() or curve.u() is
        // returned instead of the general result.
        if (hf1.A(12, h)) {
            if (hf1.A(12, r)) {
                return J();
            }
            return curve.u();
        }

        iz1.n(h, t3);
        int[] g = hf1.k(12);
        iz1.h(t3, h, g);
        iz1.h(t3, u2, t3);

        iz1.i(g, g);
        df1.a(s2, g, t1);

        iz1.m(hf1.c(12, t3, t3, g), g);
        jz1 x3 = new jz1(t4);
        iz1.n(r, x3.g);
        iz1.q(x3.g, g, x3.g);

        jz1 y3 = new jz1(g);
        iz1.q(t3, x3.g, y3.g);

        df1.a(y3.g, r, t2);
        iz1.b(t1, t2, t1);
        iz1.l(t1, y3.g);

        jz1 z3 = new jz1(h);
        if (!z1IsOne) {
            iz1.h(z3.g, z1.g, z3.g);
        }
        if (!z2IsOne) {
            iz1.h(z3.g, z2.g, z3.g);
        }

        // The result always carries a single-element z array.
        rd0[] zs = new rd0[]{z3};
        return new JacobianCurvePoint2(curve, x3, y3, zs);
    }

    /**
     * Copy of this point without a curve.
     */
    @Override
    public fe0 d() {
        return new JacobianCurvePoint2(null, f(), g());
    }

    /**
     * Negates this point.
     */
    @Override
    public fe0 z() {
        if (u()) return this;
        // Only y changes; the curve a, x b and this point's own z array d are passed through.
        return new JacobianCurvePoint2(a, b, c.m(), d);
    }
}

/*
 * Multiplies or squares numbers that are split into two 6-word halves, using one Karatsuba step.
 * The high and low half products are written to pr at offsets 12 and 0 and folded into the middle
 * section. The product of the half differences is then added or subtracted at offset 6, and the
 * collected carry is added in at offset 18 within 24 words.
 */
package zenvivik.compat;

public abstract class Ed448FieldMath
{
    public static void multiply(int[] any, int[] bny, int[] pr)
    {
        Nat256Ops.multiply(any, bny, pr);

        Nat256Ops.multiplyAt(any, 6, bny, 6, pr, 12);

        int c1 = Nat256Ops.addToEachOther(pr, 6, pr, 12);
        // c2 collects the carries from folding the outer products into the middle words.
        int c2 = c1 + Nat256Ops.addTo(pr, 18, pr, 12, Nat256Ops.addTo(pr, 0, pr, 6, 0) + c1);

        int[] ac = Nat256Ops.create();
        int[] bc = Nat256Ops.create();

        // the middle term is negated when exactly one of the two half differences is negative
        boolean negate = Nat256Ops.diff(any, 6, any, 0, ac, 0) != Nat256Ops.diff(bny, 6, bny, 0, bc, 0);

        int[] ns = Nat256Ops.createExt();
        Nat256Ops.multiply(ac, bc, ns);

        // The middle term equals the sum of both outer products minus the difference product. When
        // exactly one difference is negative that product enters with the opposite sign, so it is
        // added rather than subtracted, and the returned carry or borrow adjusts c2.
        c2 += negate ? Gf2ElementFactory.addTo(12, ns, 0, pr, 6) : Gf2ElementFactory.subtractFrom(12, ns, 0, pr, 6);

        Gf2ElementFactory.addWordAt(24, c2, pr, 18);
    }

    public static void square(int[] a, int[] pr)
    {
        Nat256Ops.square(a, pr);

        Nat256Ops.squareAt(a, 6, pr, 12);

        int c1 = Nat256Ops.addToEachOther(pr, 6, pr, 12);
        int c2 = c1 + Nat256Ops.addTo(pr, 18, pr, 12, Nat256Ops.addTo(pr, 0, pr, 6, 0) + c1);

        int[] ac = Nat256Ops.create();
        Nat256Ops.diff(a, 6, a, 0, ac, 0);

        int[] ns = Nat256Ops.createExt();
        Nat256Ops.square(ac, ns);

        // When squaring, both differences come from the same input and share a sign, so the
        // difference square is always subtracted.
        Gf2ElementFactory.addWordAt(24, c2 + Gf2ElementFactory.subtractFrom(12, ns, 0, pr, 6), pr, 18);
    }
}

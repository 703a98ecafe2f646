/*
 * Builds the n-by-n squaring matrix for a polynomial of degree n over a finite field and inverts
 * it by Gauss-Jordan elimination. Each row is a PointData whose coefficients are field elements.
 * The constructor runs initBasis before invert because invert reads polyBasis. Every swap, scaling
 * and row addition applied to the working rows is also applied to the matching row of inverse,
 * which getInverse then returns.
 */
package zenvivik.compat;

public class GfMatrixInverter
{

    /**
     * Rows of the squaring matrix, filled by initBasis and read by invert.
     */
    public PointData[]       polyBasis;
    /**
     * Result rows, rebuilt each time invert runs.
     */
    public PointData[]       inverse;
    public PublicKeyData     field;
    public PointData         poly;

    /**
     * Create the matrix inverter.
     *
     * @param gf    the finite field to work in.
     * @param poly  the polynomial.
     */
    public GfMatrixInverter(PublicKeyData gf, PointData poly)
    {
        this.field = gf;
        this.poly = poly;
        initBasis();
        invert();
    }


    /**
     * Swap two rows in a matrix.
     */
    public static void swapRows(PointData[] mat, int pos1, int pos2) {
        PointData hv = mat[pos1];
        mat[pos1] = mat[pos2];
        mat[pos2] = hv;
    }


    /**
     * Invert the matrix
     */
    public final void invert()
    {
        // The matrix is square, with its side equal to the polynomial's degree.
        final int n = poly.getDegree();
        PointData[] a = new PointData[n];
        for (int i = n - 1; i >= 0; i--)
        {
            a[i] = new PointData(polyBasis[i]);
        }

        inverse = new PointData[n];

        for (int i = n - 1; i >= 0; i--)
        {
            // Each inverse row starts as new PointData(field, i) and then receives exactly the row
            // operations applied to a.
            inverse[i] = new PointData(field, i);
        }

        for (int i = 0; i < n; i++) {
            // Try to find non-zero element on diagonal
            if (a[i].getCoefficient(i) == 0) {
                // find non-zero element by swaps
                boolean allZero = true;
                // Looks only below row i, since rows above already hold their pivots; swapping the
                // same pair in inverse keeps the two matrices aligned.
                for (int j = i + 1; j < n; j++) {
                    if (a[j].getCoefficient(i) != 0) {
                        swapRows(a, i, j);
                        swapRows(inverse, i, j);
                        allZero = false;
                        break;
                    }
                }
                if (allZero) {
                    // Every entry at or below row i in column i is zero, so no pivot exists.
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // scale to 1 on diagonal
            int            hs = a[i].getCoefficient(i);
                // Row i and inverse[i] are both multiplied by field.inverse(hs), the same factor
                // for both.
                int              hsInv = field.inverse(hs);
            a[i].multiplyThisBy(hsInv);
            inverse[i].multiplyThisBy(hsInv);

            // Works on rows above as well as below the pivot, which is what makes this
            // Gauss-Jordan rather than forward elimination only; rows already holding zero in
            // column i are skipped.
            for (int j = 0; j < n; j++) {
                if (j != i && a[j].getCoefficient(i) != 0)
                {
                    int temp = a[j].getCoefficient(i);
                    // add multiple of row j
                    PointData a_i_temp      = a[i].multiplyBy(temp);
                    PointData inverse_i_temp = inverse[i].multiplyBy(temp);
                    a[j].addToThis(a_i_temp);
                    inverse[j].addToThis(inverse_i_temp);
                }
            }
        }
    }


    /**
     * Build the squaring matrix from the powers x^(2i) reduced by the polynomial.
     */
    public final void initBasis()
    {
        int n = poly.getDegree();
        polyBasis = new PointData[n];
        int              helppos = 0;
        PointData hp;

        // For i below n/2, 2i is under n, so x^(2i) needs no reduction. For example, n = 5 gives
        // x^0 and x^2 here, and x^4, x^6 and x^8 in the second loop.
        for (int i = 0; i < (n >> 1); i++)
        {
            helppos = i << 1;
            // Coefficient array of length 2i+1 with only the top entry set, which is x^(2i): i = 2
            // gives {0,0,0,0,1}.
            int[] zpos = new int[helppos + 1];
            zpos[helppos]
                    = 1;
            polyBasis[i] = new PointData(field, zpos);
        }

        for (int i = n >> 1; i < n; i++)
        {
            helppos = i << 1;
            int[] zpos = new int[helppos + 1];
            zpos[helppos]
                    = 1;
            hp = new PointData(field, zpos);
            // Higher powers are reduced with mod(poly) before being stored as rows.
            polyBasis[i] = hp.mod(poly);
        }
    }

    /**
     * @return the computed matrix inverse.
     */
    public PointData[] getInverse()
    {
        // Returns the internal array itself, not a copy.
        return inverse;
    }
}

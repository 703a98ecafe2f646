package zenvivik.compat;

public final class PrecomputeTables
{
    private PrecomputeTables()
    {
    }

    /**
     * Builds the table of field values weighted by the polynomial's coefficients and packs its
     * bits column-wise into 32-bit words.
     *
     * @param domain  the finite field
     * @param current the polynomial
     * @return the packed matrix
     */
    public static PackedMatrix precomputeTable(PublicKeyData domain, PointData current)
    {
        int k = domain.getDegree();
        // The table has one column per field element: 2^k, so k=4 gives 16.
        int m = 1 << k;
        int l = current.getDegree();

        int[][] table = new int[l][m];
        int[][] chunk = new int[l][m];

        // fill in level 0 - the original values
        int c = 0;
        for (int i = 0; i < m; i++)
        {
            // Level 0 holds the inverse of the polynomial's value at each element.
            chunk[c][i] = domain.inverse(
                    current.evaluateAt(i));
        }

        // level 1+
        for (c = 1; c < l; c++)
        {
            for (int i = 0; i < m; i++)
            {
                // Level c is level 0 times i^c for element i.
                chunk[c][i] = domain.mult(chunk[c - 1][i], i);
            }
        }

        // Build coordinates
        for (int j = 0; j < l; j++)
        {
            for (int i = 0; i < m; i++)
            {
                // Row j sums levels 0..j, weighted by coefficients l-j..l. Row 0 uses coefficient
                // l alone.
                for (int b = 0; b <= j; b++)
                {
                    table[j][i] = domain.add(table[j][i],
                            domain.mult(chunk[b][i], current.getCoefficient(l + b - j)));
                }
            }
        }

        // reorientate to bit-fiddling friendly manner
        int[][] perpendicularCoordinates = new int[l * k][(m + 31) >>> 5];

        for (int i = 0; i < m; i++)
        {
            // Element i is bit i%32 of word i/32.
            int seti = i >>> 5;
            int eqbit = 1 << (i & 0x1F);

            for (int t = 0; t < l; t++)
            {
                int val = table[t][i];
                for (int p = 0; p < k; p++)
                {
                    if (((val >>> p) & 1) != 0)
                    {
                        // Within row block t, bit p goes to row (t+1)k-p-1, so the highest bit
                        // comes first. With k=4, t=0 and p=0, it lands in row 3.
                        perpendicularCoordinates[(t + 1) * k - p - 1][seti] ^= eqbit;
                    }
                }
            }
        }

        return new PackedMatrix(m, perpendicularCoordinates);
    }
}

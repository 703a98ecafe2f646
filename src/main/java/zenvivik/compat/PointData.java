/*
 * Polynomial arithmetic over a field supplied by PublicKeyData, whose mult, inverse and getDegree
 * do the coefficient work, while addition is XOR. The constructors and mutators shown keep
 * coefficients in normal form, with no zero leading coefficient. So degree equals
 * coefficients.length - 1, and the zero polynomial is an empty array of degree -1. mod() relies on
 * that form to find a nonzero leading coefficient it can invert.
 */
package zenvivik.compat;

/**
 * A polynomial over the field GF(2^m): coefficients[i] belongs to x^i.
 */
public class PointData {
    public final PublicKeyData field;
    public int[] coefficients;
    public int degree;

    /**
     * The monomial x^degree.
     */
    public PointData(PublicKeyData field, int degree) {
        this.field = field;
        this.degree = degree;
        // A negative degree fails here or on the next line with an array exception.
        this.coefficients = new int[degree + 1];
        this.coefficients[degree] = 1;
    }

    public PointData(PublicKeyData field, int[] coeffs) {
        this.field = field;
        // normalForm returns a new array, so the caller's coeffs array is not kept.
        this.coefficients = normalForm(coeffs);
        computeDegree();
    }

    /**
     * Reads the coefficients, each in as many little-endian bytes as the field size needs.
     */
    public PointData(PublicKeyData field, byte[] enc) {
        this.field = field;
        // Each coefficient takes ceil(m/8) bytes for field degree m; for m = 13 that is 2 bytes.
        int bytes = (field.getDegree() + 7) / 8;
        if (enc.length % bytes != 0) {
            throw new IllegalArgumentException("byte array is not a polynomial over the field");
        }
        int[] coeffs = new int[enc.length / bytes];
        int count = 0;
        for (int i = 0; i < coeffs.length; i++) {
            for (int j = 0; j < bytes * 8; j += 8) {
                // Bytes are little-endian: with 2-byte coefficients, {0x05, 0x01, 0x00, 0x00}
                // gives [0x0105, 0], trimmed to [0x0105] with degree 0. An empty array gives the
                // zero polynomial.
                coeffs[i] ^= (enc[count++] & 0xff) << j;
            }
        }
        this.coefficients = normalForm(coeffs);
        computeDegree();
    }

    public PointData(PointData other) {
        this.field = other.field;
        this.degree = other.degree;
        this.coefficients = other.coefficients.clone();
    }

    public int getDegree() {
        return degree;
    }

    public int getCoefficient(int index) {
        // Indices outside 0..degree read as 0, so callers may ask past the degree.
        return index < 0 || index > degree ? 0 : coefficients[index];
    }

    public byte[] getEncoded() {
        int bytes = (field.getDegree() + 7) / 8;
        // Only the normalized coefficients are written, so zero high coefficients read by the byte
        // constructor do not come back. The zero polynomial encodes to an empty array.
        byte[] res = new byte[coefficients.length * bytes];
        int count = 0;
        for (int coefficient : coefficients) {
            for (int j = 0; j < bytes * 8; j += 8) {
                res[count++] = (byte) (coefficient >>> j);
            }
        }
        return res;
    }

    /**
     * The value of the polynomial at e (Horner's rule).
     */
    public int evaluateAt(int e) {
        if (degree < 0) {
            return 0;
        }
        int result = coefficients[degree];
        for (int i = degree - 1; i >= 0; i--) {
            // For coefficients [a0, a1, a2] this computes (a2*e + a1)*e + a0, with + as XOR, using
            // one multiplication per step.
            result = field.mult(result, e) ^ coefficients[i];
        }
        return result;
    }

    public PointData multiplyBy(int element) {
        int[] result = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            result[i] = field.mult(coefficients[i], element);
        }
        // The constructor normalizes, so multiplying by 0 yields the zero polynomial of degree -1
        // rather than an array of zeros.
        return new PointData(field, result);
    }

    public void multiplyThisBy(int element) {
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = field.mult(coefficients[i], element);
        }
        // Needed because a zero factor turns every coefficient to 0.
        coefficients = normalForm(coefficients);
        computeDegree();
    }

    public void addToThis(PointData addend) {
        // Missing coefficients of the shorter operand count as 0; the addend is left unchanged.
        int[] sum = new int[Math.max(coefficients.length, addend.coefficients.length)];
        for (int i = 0; i < sum.length; i++) {
            sum[i] = (i < coefficients.length ? coefficients[i] : 0)
                    ^ (i < addend.coefficients.length ? addend.coefficients[i] : 0);
        }
        // Equal leading coefficients cancel under XOR, so x^2 + 1 plus x^2 leaves 1 with degree 0,
        // and the array must be trimmed again.
        coefficients = normalForm(sum);
        computeDegree();
    }

    /**
     * The remainder of this polynomial divided by f.
     */
    public PointData mod(PointData f) {
        if (f.degree < 0) {
            throw new ArithmeticException("Division by zero");
        }
        int[] r = coefficients.clone();
        // In normal form the leading coefficient of f is nonzero, so it has an inverse to divide
        // by.
        int lcInv = field.inverse(f.coefficients[f.degree]);
        // Works down from the top. Each step subtracts factor * x^shift * f to clear r[i], leaving
        // a remainder below f.degree. When this degree is already lower, the loop does nothing and
        // a copy comes back; this polynomial itself is never changed.
        for (int i = r.length - 1; i >= f.degree; i--) {
            if (r[i] != 0) {
                int factor = field.mult(r[i], lcInv);
                int shift = i - f.degree;
                for (int j = 0; j <= f.degree; j++) {
                    r[shift + j] ^= field.mult(f.coefficients[j], factor);
                }
            }
        }
        return new PointData(field, r);
    }

    private static int[] normalForm(int[] a) {
        // Trims trailing zeros; an all-zero or empty input gives an empty array.
        int d = a.length - 1;
        while (d >= 0 && a[d] == 0) {
            d--;
        }
        int[] result = new int[d + 1];
        System.arraycopy(a, 0, result, 0, d + 1);
        return result;
    }

    private void computeDegree() {
        // Correct only because coefficients is already in normal form.
        degree = coefficients.length - 1;
    }
}

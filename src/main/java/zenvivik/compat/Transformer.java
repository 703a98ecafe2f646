/*
 * One-method interface that maps a CurvePoint2 to another, so a lambda can implement it.
 */
package zenvivik.compat;

public interface Transformer {

    CurvePoint2 transform(CurvePoint2 point);

}

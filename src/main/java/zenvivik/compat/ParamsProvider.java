/*
 * Extends Marker3 with one accessor that returns a FieldElement.
 */
package zenvivik.compat;

public interface ParamsProvider extends Marker3 {
    FieldElement getParams();
}

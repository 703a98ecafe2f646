/*
 * Holds an array of CurvePoint2.ProjectivePointBase for DataSource2. The array is null until
 * setItems, and the reference is stored and returned as is, so callers share it.
 */
package zenvivik.compat;

public class ItemArrayHolder implements DataSource2 {
    public CurvePoint2.ProjectivePointBase[] items = null;

    public CurvePoint2.ProjectivePointBase[] getItems() {
        return this.items;
    }

    public void setItems(CurvePoint2.ProjectivePointBase[] items) {
        this.items = items;
    }
}

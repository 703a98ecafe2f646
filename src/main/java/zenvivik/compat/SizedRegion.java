/*
 * Pairs a width and height with a PackedMatrix region and keeps its own PackedMatrix built from
 * the one passed in; the region size is the matrix row count, independent of width and height.
 */
package zenvivik.compat;

public class SizedRegion extends BoolConfigHolder {
    public int width;
    public int height;
    public PackedMatrix region;

    public SizedRegion(int width, int height, PackedMatrix region) {
        super(false, null);
        this.width = width;
        this.height = height;
        this.region = new PackedMatrix(region);
    }

    public PackedMatrix getRegion() {
        return region;
    }

    public int getRegionSize() {
        return region.getNumRows();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

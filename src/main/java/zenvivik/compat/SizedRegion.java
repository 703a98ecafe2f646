package zenvivik.compat;

/**
 * Pairs a width and height with a Region. The sizes are stored as given and not checked against
 * the region.
 */
public class SizedRegion extends BoolConfigHolder {
    public int width;
    public int height;
    public Region region;

    public SizedRegion(int width, int height, Region region) {
        super(false, null);
        this.width = width;
        this.height = height;
        this.region = new Region(region);
    }

    public Region getRegion() {
        return region;
    }

    public int getRegionSize() {
        return region.getSize();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

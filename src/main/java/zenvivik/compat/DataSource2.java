package zenvivik.compat;

/**
 * Values a multiplier precomputes for one point and keeps with that point.
 */
public interface DataSource2 {
}

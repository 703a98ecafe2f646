package zenvivik.compat;

/**
 * Builds or reuses the precomputed values of a point; existing is what was stored before, or
 * null.
 */
public interface DataTransform {
    DataSource2 transform(DataSource2 existing);
}

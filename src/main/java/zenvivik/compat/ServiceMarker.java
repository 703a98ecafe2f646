/*
 * Marker interface that adds nothing to CmsContentWriter beyond its own type name.
 */
package zenvivik.compat;

public interface ServiceMarker extends CmsContentWriter {}

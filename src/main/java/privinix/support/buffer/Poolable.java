/*
 * Base for objects kept by ObjectPool, which calls reset on recycle.
 */
package privinix.support.buffer;

/**
 *  可被放入到池中去缓存的对象
 */
public abstract class Poolable {

    public volatile  boolean  inPool  = false;

    public abstract  void reset();
}

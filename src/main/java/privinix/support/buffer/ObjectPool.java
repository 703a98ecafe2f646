/*
 * Keeps up to 15 recycled Poolable objects and hands one back when its exact runtime class matches
 * the request; otherwise it creates a new instance reflectively. recycle calls reset on the object
 * before taking the lock.
 */
package privinix.support.buffer;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 对象池
 */
public class ObjectPool {
    private final LinkedList<Poolable> pool = new LinkedList<Poolable>();
    private  final int maxSize = 15;

    public <T extends  Poolable> T obtain(Class<T> classType) {
        synchronized (pool) {
            for (Iterator<Poolable> iterator = pool.iterator(); iterator.hasNext();) {
                Poolable poolable = iterator.next();
                if (poolable.inPool) {
                    iterator.remove();
                    continue;
                }

                // Exact class match: a subclass instance is never returned for a request for its
                // parent class.
                if(poolable.getClass() == classType)
                {
                    iterator.remove();
                    return (T)poolable;
                }

            }
        }

        T t = null;
        try {
            // Needs an accessible no-argument constructor; if creation fails the stack trace is
            // printed and null is returned.
            t = classType.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return t;
    }

    public void recycle(Poolable poolable)
    {
        poolable.reset();

        synchronized (pool) {
            if(!poolable.inPool){
               return;
            }
            poolable.inPool = false;

            // Evicts the oldest entries until there is room for one more.
            while (pool.size() >= maxSize) {
                pool.pollFirst();
                if (pool.isEmpty()) {
                    break;
                }
            }

            if(!pool.contains(poolable)){
                pool.addLast(poolable);
            }

        }


    }

}

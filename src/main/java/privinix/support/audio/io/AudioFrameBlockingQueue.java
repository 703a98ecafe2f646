/*
 * Bounded blocking queue that, once shutdown() is called, silently refuses new elements: add,
 * addAll and both offer forms return false, and put returns without queueing or blocking. Elements
 * already queued stay and can still be taken. The volatile flag lets producer threads see shutdown
 * without extra locking.
 */
package privinix.support.audio.io;

import java.util.Collection;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 音频Frame数据队列，容量为maxCapacity，shutdown后不再接受新的元素
 * */
public class AudioFrameBlockingQueue<E> extends LinkedBlockingQueue<E>{

    private volatile boolean isShutdown = false;
    /**
     * Holds the constructor capacity because the base queue exposes only the remaining capacity.
     */
    private int maxCapacity = 0;

    public AudioFrameBlockingQueue(int capacity) {

        super(capacity);
        this.maxCapacity = capacity;
    }

    @Override
    public boolean add(E e) {
        if (isShutdown){
            return false;
        }
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        if (isShutdown){
            return false;
        }
        return super.addAll(c);
    }

    public int getMaxCapacity(){
        return maxCapacity;
    }

    @Override
    public boolean offer(E e) {
        if (isShutdown){
            return false;
        }
        return super.offer(e);
    }

    @Override
    public boolean offer(E e, long timeout, TimeUnit unit) throws InterruptedException {
        if (isShutdown){
            return false;
        }
        return super.offer(e, timeout, unit);
    }

    @Override
    public void put(E e) throws InterruptedException {
        // After shutdown the element is dropped with no signal to the caller, unlike the boolean
        // methods.
        if (isShutdown){
            return;
        }
        super.put(e);
    }

    public void shutdown(){
        this.isShutdown = true;
    }
}

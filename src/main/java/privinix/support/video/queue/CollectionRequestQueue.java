/*
 * Holds a fixed list of request items for one view, copied from the given collection, and
 * registers this queue as each item's owner. The first item's cacheable flag becomes the queue's
 * prefetch flag, and getItems hands out a fresh copy under the queue's lock.
 */
package privinix.support.video.queue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import privinix.support.video.renderscreen.TextureType;

public class CollectionRequestQueue extends RequestQueue {

    public List<RequestItem> items;

    public CollectionRequestQueue(TextureType view, Collection<RequestItem> requestItems) {
        super(view);

        this.items = new ArrayList<>();

        items.addAll(requestItems);

        boolean first = true;

        for (RequestItem item : requestItems) {
            if (first) {
                first = false;
                // 队列的预载标志取自第一项
                setPrefetch(item.getCacheable());
            }
            // Each item needs its owner before open(), which reads the owner's view and repeat
            // flag.
            item.setOwner(this);
        }
    }

    @Override
    public synchronized List<RequestItem> getItems() {
        List<RequestItem> list = new ArrayList<>(this.items.size());
        list.addAll(this.items);
        return list;
    }
}

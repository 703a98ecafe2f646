/*
 * Lets any thread report adapter data changes while the actual notify calls run on the main
 * thread. The view installs a ProxyAdapter that forwards view holder work to a delegate adapter.
 * Each relay method on its AdapterObserver calls the proxy's notify method directly when it is
 * already on the main thread. Otherwise it posts a coded message to mainHandler, which runs on the
 * main looper and calls the same relay method again; that second call takes the direct branch.
 */
package quavolix.support.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ThreadSafeRecyclerView extends RecyclerView {

    private ProxyAdapter proxy = new ProxyAdapter();
    /**
     * Message codes 1 to 6 match the relay methods, and the observer is read from the proxy only
     * when each message is handled.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AdapterObserver observer = proxy.observer;
            switch (msg.what) {
                case 1:
                    observer.relayChanged();
                    break;
                case 2:
                    observer.relayItemChanged(msg.arg1, msg.arg2);
                    break;
                case 3:
                    observer.relayItemRangeChanged(msg.arg1, msg.arg2, msg.obj);
                    break;
                case 4:
                    observer.relayItemRangeInserted(msg.arg1, msg.arg2);
                    break;
                case 5:
                    observer.relayItemRangeRemoved(msg.arg1, msg.arg2);
                    break;
                case 6:
                    // arg1 and arg2 carry from and to; relayItemMoved passes only those two
                    // positions on to notifyItemMoved.
                    observer.relayItemMoved(msg.arg1, msg.arg2, msg.arg2 - msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    public ThreadSafeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the proxy as this RecyclerView's adapter once, when the view is constructed.
        super.setAdapter(proxy);
    }

    private boolean isMainThread() {
        return (Looper.getMainLooper() == Looper.myLooper());
    }

    /**
     * Returns true when the message was queued for the main thread; it returns false on the main
     * thread, and the caller must then notify directly.
     */
    private boolean postMessage(int what) {
        if (!isMainThread()) {
            Message.obtain(mainHandler, what).sendToTarget();
            return true;
        } else {
            return false;
        }
    }

    private boolean postMessageWithArgs(int what, int arg1, int arg2) {
        if (!isMainThread()) {
            Message.obtain(mainHandler, what, arg1, arg2).sendToTarget();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Works like postMessage but also carries two ints and a payload object, which code 3 needs
     * for ranged changes.
     */
    private boolean postMessageWithObject(int what, int arg1, int arg2, Object obj) {
        if (!isMainThread()) {
            Message.obtain(mainHandler, what, arg1, arg2, obj).sendToTarget();
            return true;
        } else {
            return false;
        }
    }

    public class ProxyAdapter extends RecyclerView.Adapter {
        /**
         * Null until assigned; while it is null, the item count stays 0.
         */
        private RecyclerView.Adapter delegate = null;
        private ThreadSafeRecyclerView.AdapterObserver observer;

        private ProxyAdapter()  {
            observer = new AdapterObserver(this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegate.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegate.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            // With no delegate the list reports zero items, so RecyclerView has no positions to
            // create or bind holders for.
            return delegate == null ? 0 : delegate.getItemCount();
        }
    }


    /**  异步线程通过 observer 的方法 post 到主线程发送通知，
     *        来保证对 RecyclerView.Adapter 的操作在主线程执行  */
    public class AdapterObserver extends RecyclerView.AdapterDataObserver {

        private ProxyAdapter proxy;

        public AdapterObserver(ProxyAdapter adapter) {
            proxy = adapter;
        }

        public void relayChanged() {
            if (!postMessage(1)) {
                proxy.notifyDataSetChanged();
            }
        }

        /**
         * Despite its name, this notifies a range of itemCount items starting at position.
         */
        public void relayItemChanged(int position, int itemCount) {
            if (!postMessageWithArgs(2, position, itemCount)) {
                proxy.notifyItemRangeChanged(position, itemCount);
            }
        }

        /**
         * itemCount is not used here, because notifyItemMoved takes only the two positions.
         */
        public void relayItemMoved(int from, int to, int itemCount) {
            if (!postMessageWithArgs(6, from, to)) {
                proxy.notifyItemMoved(from, to);
            }
        }

        public void relayItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (!postMessageWithObject(3, positionStart, itemCount, payload)) {
                proxy.notifyItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public void relayItemRangeInserted(int positionStart, int itemCount) {
            if (!postMessageWithArgs(4, positionStart, itemCount)) {
                proxy.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        public void relayItemRangeRemoved(int positonStart, int itemCount) {
            if (!postMessageWithArgs(5, positonStart, itemCount)) {
                proxy.notifyItemRangeRemoved(positonStart, itemCount);
            }
        }
    }
}

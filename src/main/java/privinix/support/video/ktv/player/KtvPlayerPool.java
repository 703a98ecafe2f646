/*
 * Holds builders in two independent collections: an insertion-ordered list walked by a cursor, and
 * a last-in-first-out stack of recycled copies. nextPlayer reads the list at the cursor and
 * advances it, hasNextPlayer looks at the same position without moving, and getPlayer reads any
 * position without touching the cursor. recycle and pop work only on the stack.
 */
package privinix.support.video.ktv.player;

import com.lordaren.ktv.log.KLog;

import java.util.LinkedList;
import java.util.Stack;

import privinix.support.video.ktv.KtvPlayRequestBuilder;

public class KtvPlayerPool {
    private int index = 0;
    private LinkedList<KtvPlayRequestBuilder> players;

    public KtvPlayerPool() {
        players = new LinkedList<>();
        recycled = new Stack<>();
    }

    public KtvPlayRequestBuilder nextPlayer() {
        KtvPlayRequestBuilder player = getPlayer(index);
        // The cursor advances even when no player was found. With two players, successive calls
        // return the first, the second, then null, leaving the index at 3; a player added
        // afterwards sits at index 2, which the cursor has already passed.
        index++;
        return player;
    }

    public KtvPlayRequestBuilder getPlayer(int index) {
        if (players == null) {
            return null;
        }
        if (index < 0 || index >= players.size()) {
            return null;
        }
        KtvPlayRequestBuilder player = players.get(index);
        return player;
    }

    public void addPlayer(KtvPlayRequestBuilder player) {
        if (player == null) {
            return;
        }
        players.add(player);
    }

    public int size() {
        return players != null ? players.size() : 0;
    }

    private Stack<KtvPlayRequestBuilder> recycled;

    public void recycle(KtvPlayRequestBuilder builder) {
        if (builder == null) {
            return;
        }
        // Stores whatever copy() returns, not the builder that was passed in.
        recycled.push(builder.copy());
    }

    public KtvPlayRequestBuilder pop() {
        // The guard counts the recycled stack. An empty stack throws
        // EmptyStackException, which is logged and turned into a null return.
        if (!recycled.isEmpty()) {
            try {
                return recycled.pop();
            } catch (Exception e) {
                KLog.warn("KtvPlayerImpl", "pop error: " + e);
            }
        }
        return null;
    }

    public boolean hasNextPlayer() {
        KtvPlayRequestBuilder player = getPlayer(index);
        return player != null;
    }

}

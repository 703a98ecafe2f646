// Stand-in for ObjectBox's io.objectbox.Transaction. The stand-in store applies each put or remove
// at once under the store's lock, so a transaction only names the store it belongs to.
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    public Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}

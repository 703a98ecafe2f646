package zenvivik.compat;

/**
 * 链表节点。
 */
public interface LinkedNode {

    /**
     * 获取下一个节点。
     *
     * @return 下一个节点的引用
     */
    LinkedNode next();

    /**
     * 对该节点设置下一个节点。
     *
     * @param nextNode 要在列表中设置为当前节点的下一个节点。
     */
    void setNext(final LinkedNode nextNode);
}

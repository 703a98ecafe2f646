/*
 * Single shared source of TraceNodes and holder of the identity-compared empty tracer and empty
 * node. obtainNode gives the empty node to the empty tracer and otherwise reuses the head of the
 * node pool after resetting it, or creates a node. report forwards a finished tracer to the
 * listener when one is set.
 */
package privinix.support.trace;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 负责对象的管理与复用
 */
final class TraceManager {

    private final static TraceManager instance = new TraceManager();
    private final List<TraceNode> nodePool = new LinkedList<>();
    private final int poolSize = 100;

    public final TimeTracer emptyTracer = new TimeTracer();
    public final TraceNode emptyNode = new TraceNode();

    private final Map<Object, TimeTracer> tracerMap = new HashMap<>();
    private boolean enabled = true;

    private TraceListener listener  = null;

    private TraceManager(){

    }

    public static TraceManager getInstance()
    {
        return instance;
    }

    /**
     * 获取一个node，优先复用池中的node
     */
    public TraceNode obtainNode(String type , TraceNode parent , TimeTracer owner)
    {

        TraceNode poi ;
        // The empty tracer always gets the one shared empty node, whose methods return at once.
        if(owner.isRootOfManager())
        {
            return  emptyNode ;
        }

        synchronized (nodePool) {
            if (nodePool.size() <= 0) {
               poi = new TraceNode(owner , type , parent);
               return poi;
            }

            final TraceNode node = nodePool.remove(0);
            node.reset(owner, type, parent);

            return node;
        }
    }

    public boolean isEmptyTracer(TimeTracer tracer)
    {
        // Reference comparison: only the instance held here counts as empty, not other tracers
        // made with the no-arg constructor.
        return  (emptyTracer == tracer);
    }


    public boolean isEmptyNode(TraceNode node)
    {
        return  (emptyNode == node);
    }


    public synchronized void report(TimeTracer node )
    {
        if(node == null || node.isRootOfManager()) return;

        if(listener != null)
            listener.onTraceFinished(node);
    }





}

/*
 * Records one timed step of a TimeTracer: its start time relative to its parent or tracer and,
 * once asMethod is called, a list of laps and child nodes. markLap appends a marker with the time
 * since the previous lap, and dump writes the node and its children as indented text. report hands
 * the node to its tracer or reporter once. The manager's shared empty node is recognised by
 * identity, and most methods return at once for it.
 */
package privinix.support.trace;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责一个时间单位，支持打点
 */
public class TraceNode  implements TraceItem{

    //TimeTracer 生成的，一个时间单位
    public String name;

    private boolean timed = true;
    /**
     * lastTime is -1 until the first lap, and getTotalTime reports 0 while it stays so.
     */
    private long startTime, lastTime = -1;
    private long baseTime;

    private boolean method;
    @SuppressWarnings("unused")
    private int depth = 0;

    private TraceNode parent;
    private TimeTracer tracer;

    private TraceReporter reporter = null;
    private TraceNode owner = null;
    private List<TraceItem> children = null;

    private AtomicBoolean reported = new AtomicBoolean(false);

    public TraceNode()
    {



    }

    public TraceNode(TimeTracer tracer, String name, TraceNode parent) {

        reset(tracer, name, parent);
    }

    private void initialize(String name, TraceNode parent, TimeTracer tracer) {

        // The shared empty node keeps its fields unset.
        if (isEmpty())
            return;
        this.name = name;
        this.parent = parent;
        baseTime = tracer.getStartTime();
        startTime = SystemClock.uptimeMillis();
        this.tracer = tracer;
    }

    private void  appendTotalTime(StringBuilder builder , int depth)
    {

        TraceFormatter.appendIndent(builder , depth);
        builder.append("[totalTime]:");
        builder.append(getTotalTime());
        builder.append(" ms");

    }


   private long getBaseTime()
   {
       // Times are measured from the parent's start when there is a parent, else from the tracer's
       // start.
       if(parent != null) return parent.startTime;

       return baseTime;
   }

    /**
     * 打点，记录距上一次打点的耗时
     */
    public synchronized TraceNode markLap(String name) {
        if(isEmpty()) return  this;

        // Laps are recorded only after asMethod has created the children list.
        if(children == null) return this;

        long timestamp ;
        // Example: with the parent started at 1000, a first lap at 1250 records 250; a second lap
        // at 1400 records 150, and getTotalTime then gives 1400 - 1000 = 400.
        if( lastTime == -1) {
            final long ms = getBaseTime();
            timestamp = SystemClock.uptimeMillis() - ms ;
            lastTime = ms ;
        }
        else
        {
            timestamp = SystemClock.uptimeMillis() - lastTime;
        }

        children.add(new TraceMarker(this,  name, timestamp));

        lastTime = SystemClock.uptimeMillis();

        return this;
    }

    @Override
    public void dump(final StringBuilder s, int depth) {
        TraceFormatter.appendIndent(s, depth);

        if (isEmpty()) {
            s.append("[Empty Trace]");
            TraceFormatter.endLine(s, "Empty Trace");
        } else {
            s.append(name);
            if (method) {
                s.append("()");

                if (isTimed()) {
                    s.append(" ");
                    s.append(getElapsedTime());
                    s.append("ms ");
                }
                // A method with no children prints its total time and a placeholder and returns
                // without calling endLine.
                if (children == null || children.size() <= 0) {
                    depth++;
                    appendTotalTime(s, depth);
                    s.append("<Empty Method Lines>");
                    return;
                }
                TraceFormatter.endLine(s, "begin method");

                final List<TraceItem> list1 = children;
                if (list1 != null) {
                    Iterator<TraceItem> localIterator = list1.iterator();
                    TraceItem nod;
                    while (localIterator.hasNext()) {
                        nod = (TraceItem) localIterator.next();
                        // Children are indented one level deeper than this node.
                        nod.dump(s, 1 + depth);
                        TraceFormatter.endLine(s, "method end");
                    }

                    appendTotalTime(s, depth);

                }
                return;
            }
        }

        if (isTimed()) {
            s.append(" ");
            s.append(getElapsedTime());
            s.append("ms ");
        }

        TraceFormatter.endLine(s, "dump finish");
    }


    public void attach(TraceReporter reporter, int depth) {

        this.depth = depth;
        this.reporter = reporter;
    }

    public void reset(TimeTracer tracer, String name, TraceNode parent) {

        initialize(name, parent, tracer);
    }

    public void setOwner(TraceNode owner)
    {
        this.owner = owner;
    }


    public boolean isTimed()
    {
        return timed;
    }

    public boolean isEmpty()
    {
        return  TraceManager.getInstance().isEmptyNode(this);
    }

    /**
     * 转为method，即方法级捕获
     */
    public synchronized   TraceNode asMethod()
    {
        if(isEmpty()) return  this;

        method = true;

        if(children == null )
            children = new LinkedList<>();
        return  this;
    }

    public long getTotalTime()
    {
        if (lastTime == -1) return 0;
        return  lastTime - getBaseTime();
    }

    /**
     * 释放一个捕获
     */
    public void report() {

        if(isEmpty() || !method) return;

        // getAndSet lets only the first report of this node take effect.
        if(reported.getAndSet(true)) return;

        // Top-level nodes are added to their tracer and finish it at once; others join their
        // owner's children when the owner is a method, or else go to the tracer and the reporter.
        if(tracer.isTopLevel())
        {
            tracer.addNode(this);
            tracer.finish();
        }
        else if(reporter != null)
        {
            if(owner != null && owner.children != null)
            {
                owner.children.add(this);
            }
            else
            {
                tracer.addNode(this);
                reporter.submit(this);
            }

        }

    }

    /**
     * 绝对耗时
     */
    public long getElapsedTime() {
        if(isEmpty())  return  0;

        // Offset of this node's start from its parent's start, or from the tracer's start for a
        // root node; e.g. a node created at 1300 under a parent started at 1000 reports 300.
        if(parent != null)
            return startTime - parent.startTime;

        return startTime - baseTime ;
    }

    public  String dumpToString()
    {
        StringBuilder  builder = new StringBuilder();
        // Dumps starting at indent depth 2.
        dump(builder , 2);

        return builder.toString();
    }

}

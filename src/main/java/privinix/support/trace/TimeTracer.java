/*
 * Groups timing nodes under one start time taken from SystemClock.uptimeMillis. Nodes come from
 * TraceManager with the last added node passed as the parent of the next, and reach this tracer
 * through addNode when they report. finish passes the tracer to TraceManager.report. A separate
 * static map keeps records keyed by an int type and a string key.
 */
package privinix.support.trace;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeTracer  {

    private TraceNode lastNode;
    private static TraceManager manager = TraceManager.getInstance();

    private List<TraceNode> nodes = new ArrayList<>();
    private long startTime;
    private boolean topLevel;
    private Object  key;
    private String name = "TimeTracer";
    private boolean enabled = true;


    /**
     * Leaves startTime 0 and topLevel false; TraceManager holds one such instance as its empty
     * tracer.
     */
    public TimeTracer()
    {

    }

    public static TraceNode startTrace(String name , String poi)
    {
        // The key joins name and poi with a colon, e.g. load and parse give load:parse.
        TimeTracer tracer = new TimeTracer(true , name + ":" + poi);
        tracer.setName(name);
        TraceNode node = tracer.createNode(poi);
        return node;
    }

    public TimeTracer(boolean topLevel, Object key)
    {
        this.topLevel = topLevel;
        this.key = key;

        setStartTime(SystemClock.uptimeMillis());
    }

    public long getStartTime()
    {
        return startTime;
    }

    public TimeTracer setName(String name)
    {
        if(TextUtils.isEmpty(name)) return this;;

        this.name = name;

        return this;
    }

    public void setStartTime(long time)
    {
        this.startTime = time;
    }

   public synchronized void addNode(TraceNode item)
   {
       // The manager's empty tracer and the shared empty node are never collected, and nothing is
       // added while disabled.
       if(isRootOfManager()|| item.isEmpty()  ) return ;
       if(!enabled)  return;

       nodes.add(item);
       lastNode = item;
   }

    /**
     * 由TraceManager分配TraceNode
     */
   public TraceNode createNode(String type)
   {
       TraceNode node ;
       // Top-level nodes are returned directly; others go through TraceReporter.attachNode.
       if(isTopLevel())
       {
           node =  manager.obtainNode(type , lastNode , this);
           return node.asMethod();
       }

       node = manager.obtainNode(type , lastNode , this).asMethod();

       return TraceReporter.attachNode(this, node);
   }

    /**
     * 判断是否为一个空tracer
     */
   public final boolean isRootOfManager()
   {
      return manager.isEmptyTracer(this);
   }
    /**
     *  根节点用于手动调用形式，进行显式的报告
     */
   public final boolean isTopLevel()
   {
       return topLevel;
   }


    public void finish()
    {
        manager.report(this);
    }



    /** When the play of one song was asked for, kept under the song's id. */
    public static class StartRecord {
        public long startTime;
    }

    private static final Map<String, Object> records = new HashMap<>();

    /** A record kept by put under (type, key), or null. */
    public static synchronized Object get(int type, String key) {
        // Type and key share one string key, so type 1 with key abc is stored as 1:abc.
        return records.get(type + ":" + key);
    }

    /** Keeps a record under (type, key); null removes it. */
    public static synchronized void put(int type, String key, Object record) {
        if (record == null) {
            records.remove(type + ":" + key);
        } else {
            records.put(type + ":" + key, record);
        }
    }
}

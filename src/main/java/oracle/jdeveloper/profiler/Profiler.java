/*
 * Forwards method begin and end events to native hooks with the calling thread, if that thread
 * passes an optional thread and thread-group filter; allocations go straight to native code.
 */
package oracle.jdeveloper.profiler;

public class Profiler {
    
    public static boolean isCollectingTime = false;
    public static boolean isCollectingMemory = false;
    private static Thread onlyThread = null;
    private static ThreadGroup onlyThreadGroup = null;
    
    public Profiler() {
    }
    
    private native static void methodBegin( Thread th );
    private native static void methodEnd( Thread th );
    
    public static void methodBegin() {
        Thread th = Thread.currentThread();
        // A null filter field matches every thread; when both are set, the thread must equal
        // onlyThread and belong to onlyThreadGroup.
        if ( ( onlyThread == null || onlyThread == th ) && ( onlyThreadGroup == null || onlyThreadGroup == th.getThreadGroup() ) ) {
            methodBegin( th );
        }

    }

    public static void methodEnd() {
        Thread th = Thread.currentThread();
        if ( ( onlyThread == null || onlyThread == th ) && ( onlyThreadGroup == null || onlyThreadGroup == th.getThreadGroup() ) ) {
            methodEnd( th );
        }
        
    }
    
    public native static void objectAllocated( Object obj );
    
}

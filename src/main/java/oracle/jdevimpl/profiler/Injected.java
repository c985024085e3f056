/*
 * Receives method entry, method exit, object and array allocation events and passes each to a
 * native routine with the current thread, but only while its matching volatile switch is on; entry
 * and exit carry a class id and method number.
 */
package oracle.jdevimpl.profiler;

public class Injected {

    /**
     * Volatile so switches flipped on one thread are seen by the next event on any other; all
     * start off.
     */
    public static volatile boolean countEntry = false;
    public static volatile boolean countExit = false;
    public static volatile boolean trackObjectAllocation = false;
    public static volatile boolean trackArrayAllocation = false;
    
    public Injected() {
    }
    
    public static void methodEntry( int classid, int method ) {
        if( countEntry ) {        
            doMethodEntry( classid, method, Thread.currentThread() );
        }
    }
    
    private native static void doMethodEntry( int classid, int method, Thread th );

    
    public static void methodExit( int classid, int method ) {
        if( countExit) {
            doMethodExit( classid, method, Thread.currentThread() );
        }
    }
    
    private native static void doMethodExit( int classId, int method, Thread th );


    public static void newObject( Object obj ) {
        if ( trackObjectAllocation ) {
            doNewObject( obj, Thread.currentThread() );
        }
    }
    
    private native static void doNewObject( Object obj, Thread th );

    
    public static void newArray( Object obj ) {
        if ( trackArrayAllocation ) {
            doNewArray( obj, Thread.currentThread() );
        }
    }
    
    private native static void doNewArray( Object obj, Thread th );

    
    
}

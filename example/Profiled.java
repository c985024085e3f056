/*
 * Turns on all four Injected switches, then calls each hook once, with the Injected calls placed
 * between methodBegin and methodEnd.
 */
import oracle.jdeveloper.profiler.Profiler;
import oracle.jdevimpl.profiler.Injected;

public class Profiled {
    public static void main(String[] args) {
        // Set before any hook runs, since the tests expect Injected hooks to write nothing while
        // these are false.
        Injected.countEntry = true;
        Injected.countExit = true;
        Injected.trackObjectAllocation = true;
        Injected.trackArrayAllocation = true;
        Profiler.methodBegin();
        Injected.methodEntry(1, 2);
        Injected.newObject(new Object());
        Injected.newArray(new int[0]);
        Profiler.objectAllocated(new Object());
        Injected.methodExit(1, 2);
        Profiler.methodEnd();
    }
}

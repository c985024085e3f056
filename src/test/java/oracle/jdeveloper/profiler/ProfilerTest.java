/*
 * Tests the Profiler and Injected hooks by reading the last line of target/trace after each call,
 * so an unchanged last line means the call wrote nothing. Profiler's thread filters are set
 * through reflection and Injected's switches are set directly; all are static, so their values
 * carry over between tests.
 */
package oracle.jdeveloper.profiler;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import oracle.jdevimpl.profiler.Injected;
import org.junit.Test;

public class ProfilerTest {

    /**
     * Rereads the whole file on each call; an empty file makes get(-1) throw
     * IndexOutOfBoundsException.
     */
    static String last() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("target/trace"));
        return lines.get(lines.size() - 1);
    }

    /**
     * The null receiver works only for static fields, and setAccessible lets this reach fields
     * that are not public.
     */
    static void filter(String name, Object value) throws Exception {
        Field f = Profiler.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    public void threadFilterAdmitsOnlyTheChosenThreadAndGroup() throws Exception {
        Profiler.objectAllocated(new Object());
        assertEquals("allocated", last());
        // The filter names a new thread rather than the current one, so methodBegin is expected to
        // leave the trace unchanged.
        filter("onlyThread", new Thread());
        Profiler.methodBegin();
        assertEquals("allocated", last());
        filter("onlyThread", null);
        filter("onlyThreadGroup", new ThreadGroup("other"));
        Profiler.methodEnd();
        assertEquals("allocated", last());
        filter("onlyThread", Thread.currentThread());
        filter("onlyThreadGroup", Thread.currentThread().getThreadGroup());
        Profiler.methodBegin();
        assertEquals("begin", last());
        filter("onlyThread", null);
        filter("onlyThreadGroup", null);
        Profiler.methodEnd();
        assertEquals("end", last());
    }

    @Test
    public void injectedHooksWriteOnlyWhileSwitchedOn() throws Exception {
        // With all four switches still false, only this call is expected to write.
        Profiler.objectAllocated(null);
        Injected.methodEntry(1, 2);
        Injected.methodExit(1, 2);
        Injected.newObject(new Object());
        Injected.newArray(new int[0]);
        assertEquals("allocated", last());
        Injected.countEntry = true;
        Injected.methodEntry(1, 2);
        assertEquals("entry 1 2", last());
        Injected.countExit = true;
        Injected.methodExit(3, 4);
        assertEquals("exit 3 4", last());
        Injected.trackObjectAllocation = true;
        Injected.newObject(new Object());
        assertEquals("object", last());
        Injected.trackArrayAllocation = true;
        Injected.newArray(new int[0]);
        assertEquals("array", last());
    }
}

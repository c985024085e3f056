/* Plain stand-in for the profiler's native agent, which can't be had: binds the natives and writes a line per event. */
#include <jni.h>
#include <stdio.h>

static FILE *out;

JNIEXPORT jint JNICALL Agent_OnLoad(JavaVM *vm, char *options, void *reserved) {
    out = options ? fopen(options, "w") : stdout;
    return out ? 0 : 1;
}

#define PUT(...) fprintf(out, __VA_ARGS__), fflush(out)
#define P(m, ...) JNIEXPORT void JNICALL Java_oracle_jdeveloper_profiler_Profiler_##m(JNIEnv *env, jclass c, __VA_ARGS__)
#define I(m, ...) JNIEXPORT void JNICALL Java_oracle_jdevimpl_profiler_Injected_##m(JNIEnv *env, jclass c, __VA_ARGS__)

P(methodBegin, jobject th) { PUT("begin\n"); }
P(methodEnd, jobject th) { PUT("end\n"); }
P(objectAllocated, jobject obj) { PUT("allocated\n"); }
I(doMethodEntry, jint classid, jint method, jobject th) { PUT("entry %d %d\n", classid, method); }
I(doMethodExit, jint classid, jint method, jobject th) { PUT("exit %d %d\n", classid, method); }
I(doNewObject, jobject obj, jobject th) { PUT("object\n"); }
I(doNewArray, jobject obj, jobject th) { PUT("array\n"); }

/*
 * Stand-in for the native half of zaltavel.gdt.ZaltavelGraphLibrary (libzaltavel.so), which the
 * original drew with a commercial graph-drawing engine that cannot be had.
 * Plain layout: nodes on a square grid STEP units apart (in insertion order), every edge an
 * axis-parallel polyline from the source centre to the target centre (one bend at most), no
 * border edges. The side constraints are taken but not used by the grid. An area node's sides
 * list the nodes it is joined to (side by where they lie: 1 above, 2 right, 3 below, 4 left).
 * One graph at a time; the server serialises the calls.
 */
#include <jni.h>
#include <math.h>
#include <stdarg.h>
#include <stdlib.h>

#define STEP 4.0

static double *nodeX, *nodeY;
static int *edgeSrc, *edgeTgt;
static int nNodes, nEdges, drawn;

static void freeGraph(void)
{
    free(nodeX); free(nodeY); free(edgeSrc); free(edgeTgt);
    nodeX = nodeY = NULL; edgeSrc = edgeTgt = NULL;
    nNodes = nEdges = drawn = 0;
}

static void callVoid(JNIEnv *env, jobject obj, const char *name, const char *sig, ...)
{
    va_list args;
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, sig);
    if (m == NULL) return;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, obj, m, args);
    va_end(args);
}

JNIEXPORT void JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_initGraph(JNIEnv *env, jobject self)
{
    freeGraph();   /* a graph left by a failed run is dropped */
}

JNIEXPORT void JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_deleteGraph(JNIEnv *env, jobject self)
{
    freeGraph();
}

JNIEXPORT jint JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_insertNode(JNIEnv *env, jobject self, jint w, jint h)
{
    nodeX = realloc(nodeX, (nNodes + 1) * sizeof(double));
    nodeY = realloc(nodeY, (nNodes + 1) * sizeof(double));
    drawn = 0;
    return nNodes++;
}

JNIEXPORT jint JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_insertEdge(JNIEnv *env, jobject self, jint src, jint tgt, jboolean directed)
{
    if (src < 0 || src >= nNodes || tgt < 0 || tgt >= nNodes) return -1;
    edgeSrc = realloc(edgeSrc, (nEdges + 1) * sizeof(int));
    edgeTgt = realloc(edgeTgt, (nEdges + 1) * sizeof(int));
    edgeSrc[nEdges] = src;
    edgeTgt[nEdges] = tgt;
    return nEdges++;
}

JNIEXPORT void JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_setSideConstraints(JNIEnv *env, jobject self, jobject side)
{
}

JNIEXPORT void JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_computeDrawing(JNIEnv *env, jobject self)
{
    int i, cols = (int)ceil(sqrt((double)nNodes));
    for (i = 0; i < nNodes; i++) {
        nodeX[i] = STEP * (i % cols);
        nodeY[i] = STEP * (i / cols);
    }
    drawn = 1;
}

JNIEXPORT void JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_getNodeCoordinate(JNIEnv *env, jobject self, jint id, jobject result)
{
    if (drawn && id >= 0 && id < nNodes)
        callVoid(env, result, "setXY", "(DD)V", nodeX[id], nodeY[id]);
}

JNIEXPORT void JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_getEdgeCoordinate(JNIEnv *env, jobject self, jint id, jobject result)
{
    int s, t;
    if (!drawn || id < 0 || id >= nEdges) return;
    s = edgeSrc[id];
    t = edgeTgt[id];
    callVoid(env, result, "insertNewCoord", "(DD)V", nodeX[s], nodeY[s]);
    if (nodeX[s] != nodeX[t] && nodeY[s] != nodeY[t])
        callVoid(env, result, "insertNewCoord", "(DD)V", nodeX[t], nodeY[s]);
    callVoid(env, result, "insertNewCoord", "(DD)V", nodeX[t], nodeY[t]);
}

JNIEXPORT void JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_getBorderEdgesId(JNIEnv *env, jobject self, jobject result)
{
    /* the plain layout draws no border edges: the list stays empty */
}

JNIEXPORT void JNICALL Java_zaltavel_gdt_ZaltavelGraphLibrary_getSideAdiacentNodeToArea(JNIEnv *env, jobject self, jint area, jobject result)
{
    int e, f, other, seen;
    double dx, dy;
    if (!drawn || area < 0 || area >= nNodes) return;
    for (e = 0; e < nEdges; e++) {
        if (edgeSrc[e] != area && edgeTgt[e] != area) continue;
        other = edgeSrc[e] == area ? edgeTgt[e] : edgeSrc[e];
        if (other == area) continue;
        for (seen = 0, f = 0; f < e && !seen; f++)   /* parallel edges list a node once */
            seen = (edgeSrc[f] == area && edgeTgt[f] == other) || (edgeSrc[f] == other && edgeTgt[f] == area);
        if (seen) continue;
        dx = nodeX[other] - nodeX[area];
        dy = nodeY[other] - nodeY[area];
        callVoid(env, result, "insertValue", "(II)V", other,
                 fabs(dy) >= fabs(dx) ? (dy < 0 ? 1 : 3) : (dx > 0 ? 2 : 4));
    }
}

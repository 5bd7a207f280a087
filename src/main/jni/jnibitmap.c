/*
 * jnibitmap: the colour fill behind face.jeycorp.com.JniBitmap.floodFillAll.
 *
 * Each 4-connected region of orgColor pixels that holds at least colorArea pixels takes newColor;
 * smaller regions (highlights such as eye whites or teeth) keep their colour. The bitmap is read
 * with getPixels and written back in place with copyPixelsFromBuffer, which takes immutable
 * bitmaps too, in the bitmap's own pixel format: the bytes of newColor in that format come from a
 * one-pixel bitmap of the same config.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jint intCall(JNIEnv *env, jobject bitmap, jclass cls, const char *name)
{
    return (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, name, "()I"));
}

/* Copies the bitmap's pixels, in its own format, into size bytes at raw. */
static void copyToBuffer(JNIEnv *env, jobject bitmap, jclass cls, void *raw, jlong size)
{
    jobject buffer = (*env)->NewDirectByteBuffer(env, raw, size);
    (*env)->CallVoidMethod(env, bitmap,
            (*env)->GetMethodID(env, cls, "copyPixelsToBuffer", "(Ljava/nio/Buffer;)V"), buffer);
    (*env)->DeleteLocalRef(env, buffer);
}

JNIEXPORT void JNICALL
Java_face_jeycorp_com_JniBitmap_floodFillAll(JNIEnv *env, jobject thiz, jobject bitmap,
                                             jint orgColor, jint newColor, jint colorArea)
{
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jint width = intCall(env, bitmap, cls, "getWidth");
    jint height = intCall(env, bitmap, cls, "getHeight");
    jint count = width * height;

    jintArray array = (*env)->NewIntArray(env, count);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"),
            array, 0, width, 0, 0, width, height);
    jint *pixels = (*env)->GetIntArrayElements(env, array, NULL);

    /* state: 0 not seen, 1 seen, 2 to be filled */
    unsigned char *state = calloc(count, 1);
    jint *queue = malloc(sizeof(jint) * (count > 0 ? count : 1));
    jint filled = 0;
    for (jint start = 0; start < count; start++) {
        if (state[start] || pixels[start] != orgColor)
            continue;
        jint head = 0, tail = 0;
        queue[tail++] = start;
        state[start] = 1;
        while (head < tail) {
            jint p = queue[head++];
            jint x = p % width, y = p / width;
            jint next[4] = { x > 0 ? p - 1 : -1, x < width - 1 ? p + 1 : -1,
                             y > 0 ? p - width : -1, y < height - 1 ? p + width : -1 };
            for (int i = 0; i < 4; i++) {
                jint q = next[i];
                if (q >= 0 && !state[q] && pixels[q] == orgColor) {
                    state[q] = 1;
                    queue[tail++] = q;
                }
            }
        }
        if (tail >= colorArea) {
            for (jint i = 0; i < tail; i++)
                state[queue[i]] = 2;
            filled += tail;
        }
    }
    (*env)->ReleaseIntArrayElements(env, array, pixels, JNI_ABORT);

    if (filled > 0) {
        jobject config = (*env)->CallObjectMethod(env, bitmap,
                (*env)->GetMethodID(env, cls, "getConfig", "()Landroid/graphics/Bitmap$Config;"));
        jobject sample = (*env)->CallStaticObjectMethod(env, cls,
                (*env)->GetStaticMethodID(env, cls, "createBitmap",
                        "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;"),
                1, 1, config);
        (*env)->CallVoidMethod(env, sample, (*env)->GetMethodID(env, cls, "setPixel", "(III)V"),
                0, 0, newColor);
        jint pixelBytes = intCall(env, sample, cls, "getByteCount");
        unsigned char color[16];
        copyToBuffer(env, sample, cls, color, pixelBytes);

        jint rowBytes = intCall(env, bitmap, cls, "getRowBytes");
        jlong size = (jlong) rowBytes * height;
        unsigned char *raw = malloc(size);
        copyToBuffer(env, bitmap, cls, raw, size);
        for (jint p = 0; p < count; p++) {
            if (state[p] == 2)
                memcpy(raw + (jlong) (p / width) * rowBytes + (jlong) (p % width) * pixelBytes,
                       color, pixelBytes);
        }
        jobject buffer = (*env)->NewDirectByteBuffer(env, raw, size);
        (*env)->CallVoidMethod(env, bitmap,
                (*env)->GetMethodID(env, cls, "copyPixelsFromBuffer", "(Ljava/nio/Buffer;)V"), buffer);
        free(raw);
    }
    free(queue);
    free(state);
}

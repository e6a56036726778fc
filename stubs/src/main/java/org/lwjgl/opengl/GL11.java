// Stand-in for LWJGL's GL11 (the renderer, not rebuilt): every call does nothing but keep the current
// translation and its stack, so that the drawing stand-ins can print where things land.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Tracks only the translation: rotation, scale and the other calls do nothing, and one push stack
 * serves every matrix mode, whereas OpenGL keeps one stack per mode.
 */
public class GL11 {
    public static final int GL_DEPTH_BUFFER_BIT = 0x100;
    public static final int GL_COLOR_MATERIAL = 0xB57;
    public static final int GL_ALPHA_TEST = 0xBC0;
    public static final int GL_BLEND = 0xBE2;
    public static final int GL_MODELVIEW = 0x1700;
    public static final int GL_PROJECTION = 0x1701;

    private static final Deque<float[]> stack = new ArrayDeque<>();
    private static float[] translation = new float[3];

    /** The current translation: x, y and z. */
    public static float[] translation() {
        return translation.clone();
    }

    public static void glPushMatrix() {
        stack.push(translation.clone());
    }

    public static void glPopMatrix() {
        // An empty stack is skipped here, while OpenGL reports a stack underflow error.
        if (!stack.isEmpty()) {
            translation = stack.pop();
        }
    }

    public static void glLoadIdentity() {
        translation = new float[3];
    }

    public static void glTranslatef(float x, float y, float z) {
        translation[0] += x;
        translation[1] += y;
        translation[2] += z;
    }

    public static void glTranslated(double x, double y, double z) {
        glTranslatef((float) x, (float) y, (float) z);
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar) {
    }

    public static void glClear(int mask) {
    }

    public static void glMatrixMode(int mode) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }
}

// Stand-in for LWJGL's GL12 (the renderer, not rebuilt): the constant that the mod names.
package org.lwjgl.opengl;

public class GL12 {
    public static final int GL_RESCALE_NORMAL = 0x803A;
}

/*
 * Feeds the quad to the shaders from client-side memory, so createQuad sets nothing up. Each
 * drawQuad points both attributes at the direct buffers, draws four strip vertices and disables
 * the attributes again.
 */
package com.drarario.apu.mobile.wallpaper.opengl

import android.content.Context
import android.opengl.GLES20
import com.drarario.apu.mobile.R

/**
 * The GLES 2.0 renderer, for devices without GLES 3: client-side vertex arrays and the
 * vertex_20 / fragment_20 shaders.
 */
class GLES20WallpaperRenderer(context: Context) :
    GLWallpaperRenderer(context, R.raw.vertex_20, R.raw.fragment_20) {

    /**
     * Direct, native-order buffers, the kind glVertexAttribPointer reads client-side arrays from;
     * two floats per vertex, four vertices.
     */
    private val vertices = Utils.floatBuffer(QUAD_VERTICES)
    private val texCoords = Utils.floatBuffer(QUAD_TEX_COORDS)

    override fun createQuad() {}

    override fun drawQuad() {
        GLES20.glEnableVertexAttribArray(positionLocation)
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertices)
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoords)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)
    }
}

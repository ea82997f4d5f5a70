/*
 * Uploads the quad once into two static buffer objects and records their attribute setup in a
 * vertex array object. After that, drawQuad only binds that object, draws four strip vertices and
 * unbinds it. createQuad must run after the attribute locations are read, and onSurfaceCreated
 * keeps that order.
 */
package com.drarario.apu.mobile.wallpaper.opengl

import android.content.Context
import android.opengl.GLES30
import com.drarario.apu.mobile.R

/**
 * The GLES 3.0 renderer: the quad lives in buffer objects recorded in a vertex array object,
 * drawn with the vertex_30 / fragment_30 shaders.
 */
class GLES30WallpaperRenderer(context: Context) :
    GLWallpaperRenderer(context, R.raw.vertex_30, R.raw.fragment_30) {

    /**
     * Name of the vertex array object, set by createQuad on the GL thread.
     */
    private var vertexArray = 0

    override fun createQuad() {
        // One buffer per attribute, both recorded in the vertex array object.
        val buffers = IntArray(2)
        GLES30.glGenBuffers(2, buffers, 0)
        val arrays = IntArray(1)
        GLES30.glGenVertexArrays(1, arrays, 0)
        vertexArray = arrays[0]
        GLES30.glBindVertexArray(vertexArray)

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, buffers[0])
        // The size is in bytes: 8 floats times 4 bytes is 32.
        GLES30.glBufferData(
            GLES30.GL_ARRAY_BUFFER, QUAD_VERTICES.size * 4,
            Utils.floatBuffer(QUAD_VERTICES), GLES30.GL_STATIC_DRAW
        )
        GLES30.glEnableVertexAttribArray(positionLocation)
        // With a buffer bound, the last argument is an offset into that buffer (0), not client
        // memory, and the vertex array object keeps this binding.
        GLES30.glVertexAttribPointer(positionLocation, 2, GLES30.GL_FLOAT, false, 0, 0)

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, buffers[1])
        GLES30.glBufferData(
            GLES30.GL_ARRAY_BUFFER, QUAD_TEX_COORDS.size * 4,
            Utils.floatBuffer(QUAD_TEX_COORDS), GLES30.GL_STATIC_DRAW
        )
        GLES30.glEnableVertexAttribArray(texCoordLocation)
        GLES30.glVertexAttribPointer(texCoordLocation, 2, GLES30.GL_FLOAT, false, 0, 0)

        GLES30.glBindVertexArray(0)
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0)
    }

    override fun drawQuad() {
        GLES30.glBindVertexArray(vertexArray)
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
        GLES30.glBindVertexArray(0)
    }
}

package com.drarario.apu.mobile.wallpaper.opengl

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES30
import com.drarario.apu.mobile.R
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The GLES 3.0 renderer: the quad lives in buffer objects recorded in a vertex array object,
 * drawn with the vertex_30 / fragment_30 shaders.
 */
class GLES30WallpaperRenderer(context: Context) : GLWallpaperRenderer(context) {

    companion object {
        private const val TAG = "GLES30WallpaperRenderer"
    }

    private val mvp = FloatArray(16)

    private var program = 0
    private var textureId = 0
    private var vertexArray = 0
    private var mvpLocation = 0
    private var transformLocation = 0
    private var textureLocation = 0

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        Utils.debug(TAG, "onSurfaceCreated")
        program = Utils.linkProgram(context, R.raw.vertex_30, R.raw.fragment_30)
        val positionLocation = GLES30.glGetAttribLocation(program, "in_position")
        val texCoordLocation = GLES30.glGetAttribLocation(program, "in_tex_coord")
        mvpLocation = GLES30.glGetUniformLocation(program, "mvp")
        transformLocation = GLES30.glGetUniformLocation(program, "texture_transform")
        textureLocation = GLES30.glGetUniformLocation(program, "frame_texture")

        // One buffer per attribute, both recorded in the vertex array object.
        val buffers = IntArray(2)
        GLES30.glGenBuffers(2, buffers, 0)
        val arrays = IntArray(1)
        GLES30.glGenVertexArrays(1, arrays, 0)
        vertexArray = arrays[0]
        GLES30.glBindVertexArray(vertexArray)

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, buffers[0])
        GLES30.glBufferData(
            GLES30.GL_ARRAY_BUFFER, QUAD_VERTICES.size * 4,
            Utils.floatBuffer(QUAD_VERTICES), GLES30.GL_STATIC_DRAW
        )
        GLES30.glEnableVertexAttribArray(positionLocation)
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

        textureId = Utils.createExternalTexture()
        createVideoSurface(textureId)
        GLES30.glClearColor(0f, 0f, 0f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES30.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        updateFrame()
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT)
        GLES30.glUseProgram(program)

        copyMvp(mvp)
        GLES30.glUniformMatrix4fv(mvpLocation, 1, false, mvp, 0)
        GLES30.glUniformMatrix4fv(transformLocation, 1, false, textureTransform, 0)

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES30.glUniform1i(textureLocation, 0)

        GLES30.glBindVertexArray(vertexArray)
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
        GLES30.glBindVertexArray(0)

        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES30.glUseProgram(0)
    }
}

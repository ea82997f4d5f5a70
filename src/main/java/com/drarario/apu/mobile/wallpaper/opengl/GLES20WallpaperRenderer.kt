package com.drarario.apu.mobile.wallpaper.opengl

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.drarario.apu.mobile.R
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The GLES 2.0 renderer, for devices without GLES 3: client-side vertex arrays and the
 * vertex_20 / fragment_20 shaders.
 */
class GLES20WallpaperRenderer(context: Context) : GLWallpaperRenderer(context) {

    companion object {
        private const val TAG = "GLES20WallpaperRenderer"
    }

    private val vertices = Utils.floatBuffer(QUAD_VERTICES)
    private val texCoords = Utils.floatBuffer(QUAD_TEX_COORDS)
    private val mvp = FloatArray(16)

    private var program = 0
    private var textureId = 0
    private var positionLocation = 0
    private var texCoordLocation = 0
    private var mvpLocation = 0
    private var transformLocation = 0
    private var textureLocation = 0

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        Utils.debug(TAG, "onSurfaceCreated")
        program = Utils.linkProgram(context, R.raw.vertex_20, R.raw.fragment_20)
        positionLocation = GLES20.glGetAttribLocation(program, "in_position")
        texCoordLocation = GLES20.glGetAttribLocation(program, "in_tex_coord")
        mvpLocation = GLES20.glGetUniformLocation(program, "mvp")
        transformLocation = GLES20.glGetUniformLocation(program, "texture_transform")
        textureLocation = GLES20.glGetUniformLocation(program, "frame_texture")

        textureId = Utils.createExternalTexture()
        createVideoSurface(textureId)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        updateFrame()
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)

        copyMvp(mvp)
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvp, 0)
        GLES20.glUniformMatrix4fv(transformLocation, 1, false, textureTransform, 0)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glUniform1i(textureLocation, 0)

        GLES20.glEnableVertexAttribArray(positionLocation)
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertices)
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoords)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glUseProgram(0)
    }
}

package com.drarario.apu.mobile.wallpaper.opengl

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Handler
import android.view.Surface
import com.google.android.exoplayer2.ExoPlayer
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the frames of an ExoPlayer on the wallpaper. The player renders into a Surface made on a
 * SurfaceTexture over an external texture; each frame latches the newest picture and draws one
 * quad with `mvp` (center-crop plus offset) and the SurfaceTexture's transform. The subclass
 * gives the shaders and how the quad's vertices reach them (createQuad, drawQuad). The GLES20
 * calls here also serve a GLES 3 context.
 *
 * The setters run on the engine's (main) thread, the Renderer methods on the GL thread.
 */
abstract class GLWallpaperRenderer(
    protected val context: Context,
    private val vertexShaderId: Int,
    private val fragmentShaderId: Int
) : GLSurfaceView.Renderer {

    companion object {
        private const val TAG = "GLWallpaperRenderer"

        /**
         * A quad over the whole clip space, drawn as a triangle strip, and its texture
         * coordinates (origin bottom-left; the texture transform maps them onto the frame).
         */
        val QUAD_VERTICES = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
        val QUAD_TEX_COORDS = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
    }

    private var screenWidth = 0
    private var screenHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0
    private var videoRotation = 0
    private var xOffset = 0f
    private var yOffset = 0f

    /**
     * Written by the setters and read by the GL thread, both under this object's lock.
     */
    private val mvp = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /**
     * The SurfaceTexture's transform of the latched frame, and the copy of mvp drawn with; GL
     * thread only.
     */
    private val textureTransform = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    private val drawMvp = FloatArray(16)

    private var program = 0
    private var textureId = 0
    protected var positionLocation = 0
    protected var texCoordLocation = 0
    private var mvpLocation = 0
    private var transformLocation = 0
    private var textureLocation = 0

    @Volatile
    private var player: ExoPlayer? = null

    @Volatile
    private var surface: Surface? = null
    private var surfaceTexture: SurfaceTexture? = null
    private val frameAvailable = AtomicBoolean(false)

    @Synchronized
    fun setScreenSize(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        updateMatrix()
    }

    /**
     * Offsets run from -0.5 to 0.5, 0 being the centre.
     */
    @Synchronized
    fun setOffset(xOffset: Float, yOffset: Float) {
        this.xOffset = xOffset
        this.yOffset = yOffset
        updateMatrix()
    }

    /**
     * Size as stored in the file and the rotation from its metadata.
     */
    @Synchronized
    fun setVideoSizeAndRotation(width: Int, height: Int, rotation: Int) {
        videoWidth = width
        videoHeight = height
        videoRotation = rotation
        updateMatrix()
    }

    /**
     * Called on the player's thread. If the GL thread has already made the surface the player
     * gets it now, otherwise when it is made.
     */
    fun setSourcePlayer(exoPlayer: ExoPlayer) {
        player = exoPlayer
        surface?.let { exoPlayer.setVideoSurface(it) }
    }

    /**
     * Sets up the quad's vertices for the attributes at positionLocation and texCoordLocation.
     */
    protected abstract fun createQuad()

    /**
     * Draws the quad as a triangle strip of 4 vertices.
     */
    protected abstract fun drawQuad()

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        Utils.debug(javaClass.simpleName, "onSurfaceCreated")
        program = Utils.linkProgram(context, vertexShaderId, fragmentShaderId)
        positionLocation = GLES20.glGetAttribLocation(program, "in_position")
        texCoordLocation = GLES20.glGetAttribLocation(program, "in_tex_coord")
        mvpLocation = GLES20.glGetUniformLocation(program, "mvp")
        transformLocation = GLES20.glGetUniformLocation(program, "texture_transform")
        textureLocation = GLES20.glGetUniformLocation(program, "frame_texture")
        createQuad()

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

        copyMvp(drawMvp)
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, drawMvp, 0)
        GLES20.glUniformMatrix4fv(transformLocation, 1, false, textureTransform, 0)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glUniform1i(textureLocation, 0)

        drawQuad()

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glUseProgram(0)
    }

    /**
     * GL thread, from onSurfaceCreated: a SurfaceTexture over the external texture and its
     * Surface, handed to the player on the player's own thread. A surface made for an earlier GL
     * context is released once the player has let go of it.
     */
    private fun createVideoSurface(textureId: Int) {
        val oldSurface = surface
        val oldTexture = surfaceTexture
        val newTexture = SurfaceTexture(textureId)
        newTexture.setOnFrameAvailableListener { frameAvailable.set(true) }
        val newSurface = Surface(newTexture)
        surfaceTexture = newTexture
        surface = newSurface
        Utils.debug(TAG, "video surface created on texture $textureId")

        val currentPlayer = player
        if (currentPlayer == null) {
            oldSurface?.release()
            oldTexture?.release()
        } else {
            Handler(currentPlayer.applicationLooper).post {
                currentPlayer.setVideoSurface(newSurface)
                oldSurface?.release()
                oldTexture?.release()
            }
        }
    }

    /**
     * GL thread, from onDrawFrame: latches the newest video frame, if one came, and its transform.
     */
    private fun updateFrame() {
        val texture = surfaceTexture ?: return
        if (frameAvailable.getAndSet(false)) {
            texture.updateTexImage()
            texture.getTransformMatrix(textureTransform)
        }
    }

    private fun copyMvp(out: FloatArray) {
        synchronized(this) {
            System.arraycopy(mvp, 0, out, 0, mvp.size)
        }
    }

    /**
     * Center-crop: the quad is scaled so that the video keeps its aspect and covers the screen,
     * then moved by the offset within what spills over (at +-0.5 the video's edge meets the
     * screen's). Until both sizes are known the quad just fills the screen.
     */
    private fun updateMatrix() {
        Matrix.setIdentityM(mvp, 0)
        if (screenWidth <= 0 || screenHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return
        }
        // The decoder applies the rotation itself (it comes with the SurfaceTexture's transform),
        // so only the shown width and height swap.
        val rotated = videoRotation % 180 != 0
        val shownWidth = if (rotated) videoHeight else videoWidth
        val shownHeight = if (rotated) videoWidth else videoHeight
        val videoRatio = shownWidth.toFloat() / shownHeight
        val screenRatio = screenWidth.toFloat() / screenHeight
        var scaleX = 1f
        var scaleY = 1f
        if (videoRatio > screenRatio) {
            scaleX = videoRatio / screenRatio
        } else {
            scaleY = screenRatio / videoRatio
        }
        // A positive x offset (left page) shows the video's left part; a positive y offset (top)
        // its top part, and clip space's y points up.
        Matrix.translateM(
            mvp, 0,
            (scaleX - 1f) * 2f * xOffset,
            -(scaleY - 1f) * 2f * yOffset,
            0f
        )
        Matrix.scaleM(mvp, 0, scaleX, scaleY, 1f)
    }
}

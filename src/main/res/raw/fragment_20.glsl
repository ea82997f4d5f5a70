#extension GL_OES_EGL_image_external : require
// Samples the video frame, an external OES texture.
precision mediump float;
uniform samplerExternalOES frame_texture;
varying vec2 v_tex_coord;

void main() {
    gl_FragColor = texture2D(frame_texture, v_tex_coord);
}

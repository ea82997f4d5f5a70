#version 300 es
#extension GL_OES_EGL_image_external_essl3 : require
// Samples the video frame, an external OES texture.
precision mediump float;
uniform samplerExternalOES frame_texture;
in vec2 v_tex_coord;
out vec4 frag_color;

void main() {
    frag_color = texture(frame_texture, v_tex_coord);
}

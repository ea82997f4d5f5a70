#version 300 es
// Draws the wallpaper quad: positions through mvp, texture coordinates through the
// SurfaceTexture's transform.
in vec4 in_position;
in vec4 in_tex_coord;
uniform mat4 mvp;
uniform mat4 texture_transform;
out vec2 v_tex_coord;

void main() {
    gl_Position = mvp * in_position;
    v_tex_coord = (texture_transform * in_tex_coord).xy;
}

#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float borderEnabled;
void main() {
    vec4 c = v_color * texture2D(u_texture, v_texCoords);
    // Cells drawn with the border on come out a shade darker.
    gl_FragColor = vec4(c.rgb * (1.0 - 0.25 * borderEnabled), c.a);
}

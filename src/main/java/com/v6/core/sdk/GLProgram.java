/*
 * Compiles a vertex and a fragment shader and links them into a GLES 2.0 program when constructed.
 * It keeps all three handles so release() can delete them. Each GL call is followed by
 * GlUtil.checkGlError. The constructor, use() and release() issue GL calls, so they need a current
 * GL context on the calling thread.
 */
package com.v6.core.sdk;

import android.opengl.GLES20;
import android.util.Log;

/**
 * GLES Program 封装
 */

public class GLProgram {
    /**
     * -1 marks a handle that was not created; release() skips those.
     */
    public int program = -1;
    public int vertexShader = -1;
    public int fragmentShader = -1;


    public int getProgram() {
        return program;
    }

    public final int createProgram(String vertex, String fragment) {

        int program = GLES20.glCreateProgram();
        GlUtil.checkGlError("glCreateProgram");
        // glCreateProgram returns 0 when it cannot create a program, and the method then returns
        // -1 without creating shaders.
        if (program == 0) {
            Log.e(GLProgram.class.getSimpleName(), "Invalid GLProgram ID! Check if the context is binded!");
            return -1;
        }

        vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertex);
        GlUtil.checkGlError("loadShader vs");

        fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragment);
        GlUtil.checkGlError("loadShader fs");

        // Both shaders are attached before linking; link and compile status are not queried here.
        GLES20.glAttachShader(program, vertexShader);
        GlUtil.checkGlError("glAttachShader");
        GLES20.glAttachShader(program, fragmentShader);
        GlUtil.checkGlError("glAttachShader");

        GLES20.glLinkProgram(program);
        GlUtil.checkGlError("glLinkProgram");

        return program;
    }

    public final int loadShader(int type, String shaderSource) {
        int shader = GLES20.glCreateShader(type);
        GlUtil.checkGlError("glCreateShader");

        GLES20.glShaderSource(shader, shaderSource);
        GlUtil.checkGlError("glShaderSource");

        GLES20.glCompileShader(shader);
        GlUtil.checkGlError("glCompileShader");
        return shader;
    }

    public GLProgram(String vertex, String fragment) {
        program = createProgram(vertex, fragment);
    }

    public void release() {
        if (program != -1) {
            GLES20.glDeleteProgram(program);
        }
        if (vertexShader != -1) {
            GLES20.glDeleteShader(vertexShader);
        }
        if (fragmentShader != -1) {
            GLES20.glDeleteShader(fragmentShader);
        }
    }

    public void use() {
        GLES20.glUseProgram(program);
    }

}

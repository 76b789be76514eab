/*
 * Wraps an OpenGL ES framebuffer whose only color attachment is an RGBA texture of the given size,
 * so drawing can go into that texture. create builds and checks it, bind and unBind switch between
 * it and the default framebuffer, and destory frees both objects.
 */
package tv.danmaku.ijk.media.example.record;

import android.opengl.GLES20;

import tv.danmaku.ijk.media.example.opengl.GlUtil;

public class GLFbo {
  public int textureId = 0;
  public int fboId = 0;
  public int width = 0;
  public int height = 0;
  
  private GLFbo() {
  
  }
  
  /**
   * Returns null when the framebuffer is incomplete; init has already deleted the texture and
   * framebuffer by then.
   */
  public static GLFbo create(int w, int h) {
    GLFbo fbo = new GLFbo();
    if (fbo.init(w,h)){
      return fbo;
    }
    return null;
  }
  
  public final boolean init(int w, int h) {
    width = w;
    height =  h;
    
    textureId = GlUtil.createTexture(w, h, GLES20.GL_RGBA);
    
    int[] ids = new int[1];
    GLES20.glGenFramebuffers(1,ids,0);
    fboId = ids[0];
    
    // The framebuffer stays bound after init returns on success.
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
    
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D, textureId, 0);
  
    if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
      GlUtil.deleteTextureId(textureId);
      GlUtil.deleteFrameBuffers(fboId);
      return false;
    }
    
    return true;
  }
  
  public void bind() {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
  }
  
  public void unBind() {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }
  
  public void destory(){
    
    // Zero is the default framebuffer's id, so nothing is deleted for an instance that never got
    // one.
    if (fboId!=0) {
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
      GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
              GLES20.GL_TEXTURE_2D, 0, 0);
      GlUtil.deleteTextureId(textureId);
      GlUtil.deleteFrameBuffers(fboId);
      // Leaves the default framebuffer bound afterwards.
      unBind();
      
      GlUtil.checkGlError("GLFbo destory");
    }
  }
  
  public int getFboId() {
    return fboId;
  }
  
  public int getTextureId() {
    return textureId;
  }
}

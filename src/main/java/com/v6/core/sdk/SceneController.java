/*
 * Keeps named EGL surfaces ("scenes") on one render thread that owns a RenderContext built on a
 * caller-supplied shared EGL context. Nearly every call is routed through postToRenderThread,
 * which runs the task inline when already on that thread and queues it otherwise, or through
 * runOnRenderThread, which also blocks the caller for up to three seconds. Scenes are
 * texture-backed offscreen surfaces (type 0) or surfaces from a caller view (type 1), stored in a
 * synchronized map that some methods read from any thread. init must run before scenes can be
 * created, since scene operations do nothing while renderer is null.
 */
package com.v6.core.sdk;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.MessageListenerAdapter;
import com.v6.core.sdk.controller.V6AppController;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 离屏场景渲染控制器
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class SceneController extends MessageListenerAdapter {

    public static final String TAG = "V6SceneController";

    /**
     * Written on the render thread by init and reinitialize, read without synchronization by
     * getSharedContext.
     */
    public EGLContext sharedContext;

    public final LooperThread renderThread;

    /**
     * Null until init's task runs; every scene operation checks it first.
     */
    public RenderContext renderer;

    /**
     * Synchronized because hasScene, hasAnyScene and swapBuffers read it from the calling thread,
     * not the render thread.
     */
    public final Map<String, SceneEntry> scenes = Collections.synchronizedMap(new HashMap<>());

    /**
     * Monitor used only by runOnRenderThread to signal completion.
     */
    public final Object lock = new Object();

    public SceneController(V6AppController controller) {
        super(controller);
        renderThread = new LooperThread("SceneRender:" + System.nanoTime());
        controller.message("V6SceneController constructor init. ");
    }

    /**
     * 初始化 SharedContext 离屏渲染
     *
     * @param context 上下文
     */
    public void init(EGLContext context) {
        // 创建渲染环境
        postToRenderThread(() -> {
            // Until this task runs, renderer is null, so scene tasks run before it create nothing.
            sharedContext = context;
            renderer = new RenderContext(context, 0);
        });
    }

    /**
     * 重建SharedContext
     *
     * @param context 新上下文
     */
    public void reinitialize(EGLContext context) {
        controller.message("reInit:" + context);
        postToRenderThread(new Runnable() {
            @Override
            public void run() {
                // Scenes are destroyed while the old context is still alive, because destroying
                // one makes its surface current on that context; the old context is released only
                // afterwards.
                destroyAllScenes();
                if (null != renderer) {
                    renderer.releaseContext();
                }
                sharedContext = context;
                // 创建渲染环境
                renderer = new RenderContext(context, 0);
            }
        });
    }

    public void createScene(final String tag, final int width, final int height) {
        controller.message("%s.createScene name:%s [%d x %d]", TAG, tag, width, height);
        postToRenderThread(() -> {
            // An entry with no surface is removed and its texture freed; a type 1 entry is
            // destroyed so an offscreen one can take the tag; a valid type 0 entry is kept as is.
            SceneEntry entry = scenes.get(tag);
            EGLSurface surface = null;
            if (null != entry) {
                if (null == entry.surface) { // entry 失效，删除
                    scenes.remove(tag);
                    entry.release();
                    entry = null;
                } else if (entry.type == 1) { // surface 类型不对，应该是离屏场景
                    destroyScene(tag);
                    scenes.remove(tag);
                    entry = null;
                }
            }
            // With no renderer nothing is created and the call has no effect.
            if (null != renderer) {
                if (null == entry) {
                    entry = new SceneEntry();
                    // 使用 SurfaceTexture 创建离屏 EGLSurface
                    GLES20.glGenTextures(1, entry.textureIds, 0);
                    entry.surfaceTexture = new SurfaceTexture(entry.textureIds[0]);
                    entry.surfaceTexture.setDefaultBufferSize(width, height);
                    surface = renderer.createWindowSurface(entry.surfaceTexture);
                    // On failure the texture and SurfaceTexture are freed and nothing is stored
                    // under the tag.
                    if (surface == EGL14.EGL_NO_SURFACE) {
                        int error = GLES20.glGetError();
                        entry.release();
                        controller.message("create off scene faild:%d", error);
                    } else {
                        entry.surface = surface;
                        entry.type = 0;
                        entry.width = width;
                        entry.height = height;
                        scenes.put(tag, entry);
                    }
                }
                // surface is set only when a new entry was just created, so a reused entry is not
                // made current here.
                if (null != surface) {
                    // 指定当前渲染的 surface
                    renderer.makeCurrent(surface);
                }
            }
        });
    }

    /**
     * 根据 view 生成场景，view 为空时生成离屏场景
     *
     * @param tag    名称
     * @param view   view
     * @param width  view.width
     * @param height view.height
     */
    public void createScreenScene(final String tag, final Object view, final int width, final int height) {

        postToRenderThread(() -> {
            if (null != renderer) {
                if (null == view) {
                    // surface 为空，则创建纹理离屏场景
                    createScene(tag, width, height);
                } else {
                    // 根据 view 生成 EglSurface
                    EGLSurface surface = renderer.createWindowSurface(view);
                    if (surface == EGL14.EGL_NO_SURFACE) {
                        int error = GLES20.glGetError();
                        controller.message("create off scene faild:%d", error);
                    } else {
                        // Release any scene already stored under the tag; runs inline here.
                        destroyScene(tag);
                        renderer.makeCurrent(surface);
                        SceneEntry entry = new SceneEntry();
                        entry.surface = surface;
                        // View-backed scenes have no texture or SurfaceTexture; textureIds stays
                        // at its initial value.
                        entry.type = 1;
                        entry.width = width;
                        entry.height = height;
                        scenes.put(tag, entry);
                    }
                }
            }
        });
    }

    /**
     * 获取调用方传入的离屏渲染上下文
     *
     * @return 返回
     */
    public EGLContext getSharedContext() {
        return sharedContext;
    }

    /**
     * 是否还有 SceneEntry
     *
     * @return 返回
     */
    public boolean hasAnyScene() {

        // Reads the map directly, so scene creations still queued on the render thread are not
        // counted.
        return scenes.size() > 0;
    }

    /**
     * 获取 SceneEntry，在渲染线程上读取，最多等待 3 秒
     *
     * @param tag 标签
     * @return 返回
     */
    public SceneEntry getScene(String tag) {

        // One-slot array so the lambda can hand back its result; null if the tag is absent or the
        // three-second wait runs out.
        SceneEntry[] object = new SceneEntry[]{null};
        runOnRenderThread(() -> object[0] = scenes.get(tag));
        return object[0];
    }

    /**
     * 有 SceneEntry 存在
     *
     * @param tag 标签
     * @return 返回
     */
    public boolean hasScene(String tag) {
        // Direct read, not routed through the render thread.
        return scenes.containsKey(tag);
    }

    /**
     * 销毁离屏渲染
     *
     * @param tag 标签
     */
    public void destroyScene(String tag) {
        // Off the render thread the task is always posted, because a queued create may add the tag
        // first; on the render thread an absent tag means nothing to do.
        if (scenes.containsKey(tag) || Thread.currentThread() != renderThread.getThread()) {
            postToRenderThread(() -> {
                if (null != renderer) {
                    // 删除场景
                    SceneEntry entry = scenes.get(tag);
                    if (null != entry) {
                        controller.message("destroyGLScene:" + tag + ",type:" + entry.type);
                        scenes.remove(tag);
                        if (null != entry.surface) {
                            // The surface is made current first so the texture deletion runs with
                            // this scene's surface bound on the renderer's context.
                            renderer.makeCurrent(entry.surface);
                            // 删除纹理
                            GlUtil.deleteTextures(entry.textureIds);
                            if (null != entry.surfaceTexture) {
                                // 释放纹理
                                entry.surfaceTexture.release();
                            }
                            // The EGL surface is released last, after its texture and
                            // SurfaceTexture.
                            renderer.releaseSurface(entry.surface);
                        }
                    }
                }
            });
        }
    }

    /**
     * 销毁所有场景
     */
    public void destroyAllScenes() {
        // On the render thread each destroyScene runs inline and removes its entry at once.
        postToRenderThread(() -> {
            // 复制一份，destroyScene 在渲染线程上会直接移除条目
            Set<String> names = new HashSet<>(scenes.keySet());
            for (String name : names) {
                destroyScene(name);
            }
            // 清空
            scenes.clear();
        });
    }

    @Override
    public void release() {
        controller.message(String.format("%s.release [start].", TAG));
        // Blocks the caller up to three seconds; if the wait runs out, release returns while the
        // teardown task may still be pending.
        runOnRenderThread(() -> {
            controller.mEventController.logInfo("V6SceneController release runnable [start]");
            // 删除所有纹理和上下文
            destroyAllScenes();
            if (null != renderer) {
                renderer.releaseContext();
            }
            // 退出线程
            renderThread.quit();
            controller.mEventController.logInfo("V6SceneController release runnable [end]");
        });
        controller.message(String.format("%s.release [end].", TAG));
    }

    /**
     * 释放离屏 EGLContext
     */
    public void releaseContext() {
        // Only the context is released; entries stay in the map.
        postToRenderThread(new Runnable() {
            @Override
            public void run() {
                if (null != renderer) {
                    renderer.releaseContext();
                }
            }
        });
    }

    /**
     * 获取内部渲染上下文
     *
     * @return 返回 或 null
     */
    public EGLContext getEglContext() {
        // Read from the calling thread; null before init's task has run.
        if (null != renderer) {
            return renderer.getContext();
        }
        return null;
    }

    /**
     * 交换 SceneEntry 缓冲
     *
     * @param tag       场景名称
     */
    public void swapBuffers(String tag) {
        // Runs on the caller's thread rather than being posted to the render thread.
        SceneEntry entry = scenes.get(tag);
        if (null != entry && null != entry.surface && null != renderer) {
            renderer.swapBuffers(entry.surface);
        }
    }

    /**
     * 指定使用 SceneEntry EGLContext
     *
     * @param tag       场景名称
     */
    public void makeCurrent(String tag) {
        // A failed makeCurrent is only logged.
        postToRenderThread(() -> {
            SceneEntry entry = scenes.get(tag);
            if (null != entry && null != entry.surface && null != renderer) {
                if (!renderer.makeCurrent(entry.surface)) {
                    controller.message("faild makeCurrent:%s", tag);
                }
            }
        });
    }

    /**
     * 在渲染线程同步运行，最多等待 3 秒
     *
     * @param runnable 运行
     */
    public void runOnRenderThread(Runnable runnable) {
        // Running inline on the render thread avoids waiting on a task that thread could never
        // reach.
        if (Thread.currentThread() == renderThread.getThread()) {
            runnable.run();
        } else {
            // The flag is written under lock, so the waiting thread sees it after notifyAll.
            final boolean[] done = new boolean[]{false};
            renderThread.post(() -> {
                if (null != runnable) {
                    runnable.run();
                }
                synchronized (lock) {
                    done[0] = true;
                    lock.notifyAll();
                }
            });
            synchronized (lock) {
                try {
                    // The loop tolerates early wakeups and keeps the overall limit, e.g. waking
                    // without completion at 1200 ms leaves 1800 ms to wait.
                    long deadline = System.currentTimeMillis() + 3_000L;
                    long remaining = 3_000L;
                    while (!done[0] && remaining > 0) {
                        lock.wait(remaining);
                        remaining = deadline - System.currentTimeMillis();
                    }
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the method returns without waiting
                    // further.
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Inline execution on the render thread means nested calls from render tasks, as in
     * destroyAllScenes or createScreenScene, run immediately instead of being queued behind the
     * current task.
     */
    public void postToRenderThread(Runnable runnable) {
        if (Thread.currentThread() == renderThread.getThread()) {
            runnable.run();
        } else {
            renderThread.post(() -> {
                if (null != runnable) {
                    runnable.run();
                }
            });
        }
    }

    /**
     * Holds one scene's EGL surface, size and, for offscreen scenes, its texture and
     * SurfaceTexture.
     */
    public static class SceneEntry {

        public EGLSurface surface = null;

        /**
         * 0 for texture-backed offscreen scenes from createScene, 1 for view-backed scenes from
         * createScreenScene.
         */
        public int type = 0;

        public int width;

        public int height;

        /**
         * One-slot array filled by glGenTextures; 0 means no texture was generated.
         */
        public int[] textureIds = new int[1];

        public boolean ready = true;

        public SurfaceTexture surfaceTexture = null;

        /**
         * Frees the texture and SurfaceTexture but not the EGL surface; textureIds is set to null
         * after deletion, so a second call skips it.
         */
        public void release() {
            if (null != textureIds && textureIds[0] != 0) {
                GLES20.glDeleteTextures(1, textureIds, 0);
                textureIds = null;
            }
            if (null != surfaceTexture) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }


    }

}

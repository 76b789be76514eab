/*
 * Renders gift animations on a translucent, top-most SurfaceView from a background render loop
 * that draws about 30 frames per second while holding the shared lock. There are three kinds of
 * task: love tasks, which all draw together; fly tasks, which wait in flyTasks until a slot in
 * concurrentTasks frees up; and single tasks, which draw one at a time, with the newest replacing
 * any that are waiting. surfaceCreated builds the worker and handler thread and starts the loop,
 * and each add method queues its task under the lock and restarts the loop if it has stopped. The
 * loop stops itself once every task has finished, and surfaceDestroyed stops it, waits for it to
 * exit, tears down both threads and ends every task.
 */
package com.fv.live.giftanim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fv.live.giftanim.draw.StaticSurfaceAsynInitDraw;
import com.fv.live.giftanim.draw.StaticSurfaceDraw;
import com.fv.live.giftanim.draw.StaticSurfaceLazyDraw;
import com.fv.live.giftanim.draw.StaticSurfaceTextDraw;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GiftStaticView extends SurfaceView implements SurfaceHolder.Callback {


    public SurfaceHolder holder;
    /**
     * Guards the task lists, currentDraw and the renderThread handoff; it is also the monitor
     * surfaceDestroyed waits on until the loop reports that it has finished.
     */
    public final Object lock = new Object();

    /**
     * Runs RenderLoop. It is null before surfaceCreated and after surfaceDestroyed, and the add
     * methods silently drop tasks while it is null.
     */
    public Scheduler.Worker worker;
    public HandlerThread handlerThread;

    // 画笔
    public Paint paint;
    // 文本画笔
    public Paint textPaint;
    /**
     * Passed only to StaticSurfaceTextDraw.draw, together with textPaint.
     */
    public LinearGradient gradient;

    // 延迟初始化计数
    public int drawCount = 0;

    //1.惊喜礼物，挂载多个礼物/心
    public ArrayList loveTasks = new ArrayList();
    //2.飞行礼物，先放进 flyTasks 等待，
    // 再按并发上限从 flyTasks 放进 concurrentTasks
    public ArrayList flyTasks = new ArrayList();

    /**
     * Fly tasks currently drawing; dispatchAndDraw tops this list up from flyTasks and removes
     * tasks that have ended.
     */
    public ArrayList concurrentTasks = new ArrayList();

    /**
     * Replaced in initSurfaceView by at least 4, so this 3 is only the value before construction
     * finishes.
     */
    public int maxConcurrent = 3;
    //3.单个礼物
    public ConcurrentLinkedQueue singleTasks = new ConcurrentLinkedQueue();

    /**
     * The single task now drawing; it is advanced by the render loop, not by
     * addSingleGiftStaticTask.
     */
    public StaticSurfaceDraw currentDraw;

    public int fps = 30;
    /**
     * Integer division gives 33 ms, computed once at construction, so changing fps afterwards does
     * not change the frame pacing.
     */
    public int frameTime = 1000 / fps;

    /**
     * Extra surfaces that clearHolders wipes when the loop stops or the main surface changes.
     */
    public List holders = new LinkedList<>();
    /**
     * Optional second surface; when set, each frame also locks and clears it, and the loop skips
     * the frame if it cannot be locked.
     */
    public SurfaceHolder extraHolder;
    /**
     * When set, used as the dirty region for lockCanvas after the first two frames of a run.
     */
    public Rect clipRect;

    /**
     * Volatile because add calls on other threads test it in startRenderThread while the loop may
     * null it when it finishes.
     */
    public volatile RenderLoop renderThread;
    public Handler handler;

    public GiftStaticView(Context context) {
        this(context, null);
    }

    public GiftStaticView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftStaticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSurfaceView();
    }

    private void initSurfaceView() {

        // surfaceView 默认在窗口底部，置顶显示避免被遮挡
        setZOrderOnTop(true);
        HFLog.e("GiftStaticView", "frameTime ++++" + frameTime);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        holder = getHolder();
        holder.addCallback(this);

        paint = new Paint();
        paint.setAntiAlias(true);

        initTextPaint();

        // The inner assignment is overwritten by Math.max, so the limit becomes the core count
        // with a floor of 4: 8 cores give 8 and 2 cores give 4.
        maxConcurrent = Math.max(maxConcurrent = Runtime.getRuntime().availableProcessors(), 4);
        HFLog.e("GiftStaticView", "availableProcessors size " + maxConcurrent);
        registerMirrorEvent();
    }

    public void registerMirrorEvent() {
    }

    public final void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
    }

    public void setRect(Rect rect) {
        clipRect = new Rect(rect);
        // Pads the rect by 40dp on every side. If dip2px returns 80, a rect of (100,100,200,200)
        // becomes (20,20,280,280).
        int amount = DensityUtil.dip2px(40f);
        clipRect.left -= amount;
        clipRect.right += amount;
        clipRect.bottom += amount;
        clipRect.top -= amount;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only drops the references; the surfaces themselves are not cleared here.
        holders.clear();
    }

    public void onResume() {
        HFLog.e("GiftStaticView", "onResume");
    }

    public void onPause() {
        HFLog.e("GiftStaticView", "onPause");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        HFLog.e("GiftStaticView", "surfaceCreated--");
        // 创建子线程和消息队列，处理耗时操作
        if (worker == null) {
            // Each loop runs on this worker's thread; the HandlerThread below is for task
            // initialisation, so init work never blocks a frame.
            worker = Schedulers.newThread().createWorker();
        }
        if (handlerThread == null) {
            handlerThread = new HandlerThread("valueThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        startRenderThread();
    }

    public final void startRenderThread() {
        // Only one loop runs at a time: a stopped loop nulls this field, so the next call starts a
        // fresh one.
        if (renderThread == null) {
            renderThread = new RenderLoop();
            worker.schedule(renderThread);
            HFLog.e("GiftStaticView", "新开Runable任务");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        HFLog.e("GiftStaticView", "surfaceDestroyed--");
        // 停止绘制循环
        synchronized (lock) {
            RenderLoop loop = renderThread;
            if (loop != null) {
                HFLog.e("GiftStaticView", "surfaceDestroyed-- 1");
                // Stops the loop and waits until it has left, so the surface is no longer in use.
                // Nulling renderThread allows startRenderThread to create a new loop.
                loop.running = false;
                renderThread = null;
                // wait releases the lock, so the loop can finish its current frame and reach its
                // final synchronized block, which sets finished and calls notifyAll.
                while (!loop.finished) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }
        //停止子线程
        if (worker != null && !worker.isDisposed()) {
            worker.dispose();
            worker = null;
        }
        //停止子线程的消息队列
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        //退出子线程
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }

        // Runs after the loop has stopped, so no frame can draw a task while it is being ended.
        clearGiftTasks();
        clearFlyTasks();
        cleanQueueTasks();
        clearConcurrentTasks();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        HFLog.e("GiftStaticView", "surfaceChanged");
    }

    // ***********************         添加任务           ***************************
    public void clearDrawTask() {
        clearGiftTasks();
        cleanQueueTasks();
    }

    //添加心形礼物
    public void addGiftLoveStatic(StaticSurfaceDraw task) {
        HFLog.e("GiftStaticView", "addGiftStaticTask  love");
        if (worker == null) {
            return;
        }
        // Registering and starting the loop under the lock means a loop that is deciding to finish
        // either sees this task or has already nulled renderThread, so a new loop is started.
        synchronized (lock) {
            loveTasks.add(task);
            if (task instanceof StaticSurfaceAsynInitDraw) {
                ((StaticSurfaceAsynInitDraw) task).asynInit(handler);
            }
            startRenderThread();
        }
    }

    //添加飞行礼物
    public void addGiftStaticTask(StaticSurfaceDraw flyTask) {
        HFLog.e("GiftStaticView", "addGiftStaticTask  ");
        if (worker == null) {
            return;
        }
        synchronized (lock) {
            flyTasks.add(flyTask);
            startRenderThread();
        }
    }

    //添加单个礼物
    public void addSingleGiftStaticTask(StaticSurfaceDraw task) {
        HFLog.e("GiftStaticView", "addSingleGiftStaticTask  ");
        if (worker == null) {
            return;
        }
        synchronized (lock) {
            // Ending the current task makes the loop pick up the new one on its next frame, and
            // clearing first leaves at most one single task waiting.
            if (currentDraw != null) {
                currentDraw.end();
            }
            if (!singleTasks.isEmpty()) {
                singleTasks.clear();
            }
            singleTasks.offer(task);
            startRenderThread();
        }
    }

    // 渲染循环
    public class RenderLoop implements Runnable {

        public long lastFrameTime;
        public volatile boolean running = true;
        private boolean finished;

        @Override
        public void run() {
            // Each run counts lazy initialisations from zero.
            drawCount = 0;
            // Counts frames that got a canvas in this run; from 2 onward lockCanvas uses clipRect,
            // and it drops back to 0 whenever the holders are cleared.
            int failCount = 0;

            SurfaceHolder secondHolder = null;
            SurfaceHolder drawHolder;
            Canvas canvas;
            Canvas canvas2;
            boolean isWin = true;
            while (running) {
                drawHolder = null;

                canvas = null;
                canvas2 = null;
                try {
                    lastFrameTime = System.currentTimeMillis();
                    synchronized (lock) {
                        drawHolder = holder;
                        if (null != clipRect && failCount >= 2) {
                            canvas = drawHolder.lockCanvas(clipRect);
                        } else {
                            canvas = drawHolder.lockCanvas();
                        }
                        if (canvas != null) {

                            //双路画布
                            if (extraHolder != null) {
                                secondHolder = extraHolder;
                                if (null != clipRect && failCount >= 2) {
                                    canvas2 = secondHolder.lockCanvas(clipRect);
                                } else {
                                    canvas2 = secondHolder.lockCanvas();
                                }
                                if (canvas2 == null) {
                                    // The finally block still posts the first canvas, but the
                                    // frame sleep is skipped, so the retry comes at once.
                                    continue;
                                }
                            } else {
                                canvas2 = null;
                            }
                            // With clipRect set, frames 1 and 2 lock the whole surface, which also
                            // clears any leftover pixels, and frame 3 onward locks only the padded
                            // rect.
                            failCount++;

                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            if (canvas2 != null) {
                                canvas2.drawColor(0, PorterDuff.Mode.CLEAR);
                            }
                            isWin = true;
                            for (int i = 0; i < loveTasks.size(); i++) {
                                // isWin stays true only when every love task has ended, or there
                                // are none. Ended love tasks stay in the list until clearGiftTasks.
                                boolean ended = ((StaticSurfaceDraw) loveTasks.get(i)).isEnd();
                                if (!ended) {
                                    isWin = false;
                                    ((StaticSurfaceDraw) loveTasks.get(i)).draw(canvas, paint);
                                }
                            }
                            //2.飞行礼物
                            boolean allWin = dispatchAndDraw(canvas, canvas2, paint);
                            if (allWin) {
                                //清空结束的数组
                                clearConcurrentTasks();
                            }
                            //3.单个
                            if (currentDraw != null) {
                                // An ended task is not drawn; it is swapped for the next queued
                                // task on the same frame, and the new one first draws on the
                                // following frame.
                                if (!currentDraw.isEnd()) {
                                    //普通绘制
                                    if (currentDraw instanceof StaticSurfaceTextDraw) {
                                        HFLog.d("GiftStaticView", "draw---&");
                                        ((StaticSurfaceTextDraw) currentDraw).draw(canvas, textPaint, gradient);
                                    } else {
                                        HFLog.d("GiftStaticView", "draw---%");
                                        currentDraw.draw(canvas, paint);
                                    }
                                } else {
                                    // 从队列中取下一个
                                    currentDraw = (StaticSurfaceDraw) singleTasks.poll();
                                    if (currentDraw != null) {
                                        postLazyInit(currentDraw);
                                    }
                                }
                            } else {
                                //4.给第一个赋值，触发初始化
                                if (!singleTasks.isEmpty()) {
                                    HFLog.e("GiftStaticView", "currentDrawTask first 赋值");
                                    currentDraw = (StaticSurfaceDraw) singleTasks.poll();
                                    // 加到初始化任务中
                                    if (currentDraw != null) {
                                        postLazyInit(currentDraw);
                                    }
                                }
                            }

                            // The loop stops only when love tasks are all ended or absent, no
                            // single task is current, and both fly lists are empty. Because
                            // renderThread is nulled here, a later add starts a new loop.
                            if (isWin && currentDraw == null &&
                                    allWin &&
                                    flyTasks.isEmpty()) {
                                //执行结束
                                clearGiftTasks();
                                HFLog.e("GiftStaticView", "任务执行结束");
                                canvas.drawColor(0, PorterDuff.Mode.MULTIPLY);
                                if (canvas2 != null) {
                                    canvas2.drawColor(0, PorterDuff.Mode.CLEAR);
                                }
                                running = false;
                                renderThread = null;
                            }
                        } else {
                            // 未拿到画布，不等待直接重试
                            continue;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        // Posting happens even after an exception, so a locked canvas is never
                        // left held.
                        drawHolder.unlockCanvasAndPost(canvas);
                    }
                    if (canvas2 != null && secondHolder != null) {
                        secondHolder.unlockCanvasAndPost(canvas2);
                    }
                    //surface 已更换或绘制循环已停止时清空画布
                    if (drawHolder != null && drawHolder != holder || renderThread == null) {
                        clearHolders();
                        failCount = 0;
                    }
                }
                try {
                    // This local holds the elapsed milliseconds, not the field. A frame that took
                    // 10 ms sleeps 23 ms; a frame over 33 ms does not sleep.
                    long currentDraw = System.currentTimeMillis() - lastFrameTime;

                    if (currentDraw < frameTime) {
                        Thread.sleep(frameTime - currentDraw);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Signals surfaceDestroyed, which may be blocked in lock.wait waiting for this flag.
            synchronized (lock) {
                finished = true;
                lock.notifyAll();
            }
            HFLog.e("GiftStaticView", "thread run finish");
        }
    }

    /**
     * Locks, clears and posts each registered holder on its own, so a failure on one does not stop
     * the rest from being cleared.
     */
    public final void clearHolders() {
        for (Object holder : holders) {
            try {
                Canvas canvas = ((SurfaceHolder) holder).lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    ((SurfaceHolder) holder).unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void postLazyInit(StaticSurfaceDraw currentDraw) {
        // Copied to a local because surfaceDestroyed can null the field; with no handler, the lazy
        // init is skipped.
        Handler handler = this.handler;
        if (handler != null) {
            if (currentDraw instanceof StaticSurfaceLazyDraw) {
                // lazyInit runs on the HandlerThread, so the task may draw before it has finished
                // initialising.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        drawCount = drawCount + 1;
                        HFLog.e("GiftStaticView", drawCount + " currentDrawTask next 赋值 currentDrawTask is null " + (GiftStaticView.this.currentDraw == null));
                        ((StaticSurfaceLazyDraw) currentDraw).lazyInit();
                    }
                });
            }
        }
    }


    public final boolean dispatchAndDraw(Canvas canvas, Canvas canvas2, Paint paint) {
        //将等待任务按并发上限分派进入 concurrentTasks
        int concurrentSize = concurrentTasks.size();
        // Example: with a limit of 4, 1 running and 5 waiting, supplement is 3, so 3 tasks move
        // over in FIFO order and 2 stay in flyTasks.
        if (concurrentSize < maxConcurrent) {
            if (!flyTasks.isEmpty()) {
                //需要补充的量
                int supplement = maxConcurrent - concurrentSize;
                //flyTasks实际容量
                int taskSize = flyTasks.size();
                int size = Math.min(taskSize, supplement);
                for (int i = 0; i < size; i++) {
                    StaticSurfaceDraw add = (StaticSurfaceDraw) flyTasks.remove(0);
                    // Asynchronous init starts only when a task gets a slot, not when it is
                    // queued.
                    if (add instanceof StaticSurfaceAsynInitDraw) {
                        ((StaticSurfaceAsynInitDraw) add).asynInit(handler);
                    }
                    concurrentTasks.add(add);
                }
            }
        }
        if (concurrentTasks.isEmpty()) {
            // True when nothing is queued either, which lets the loop treat fly tasks as done.
            return flyTasks.isEmpty();
        }

        //绘制并移除已结束的任务
        ListIterator it = concurrentTasks.listIterator();
        while (it.hasNext()) {
            StaticSurfaceDraw next = (StaticSurfaceDraw) it.next();
            if (!next.isEnd()) {
                next.draw(canvas, paint);
            } else {
                // Ended tasks get end() and are removed in the same pass without drawing, so their
                // slots free up for the next frame.
                next.end();
                it.remove();
            }
        }
        return flyTasks.isEmpty() && concurrentTasks.isEmpty();
    }

    /**
     * 清理单个礼物队列
     */
    public final void cleanQueueTasks() {
        HFLog.e("GiftStaticView", "cleanQueneTasks-- 1");
        synchronized (lock) {
            if (singleTasks != null) {
                HFLog.e("GiftStaticView", "cleanQueneTasks-- 2");
                if (currentDraw != null) {
                    currentDraw.end();
                }
                Iterator<StaticSurfaceDraw> it = singleTasks.iterator();
                while (it.hasNext()) {
                    // Every waiting task is ended as well as the current one, and the clear runs
                    // under the lock so the loop cannot poll a task part-way through.
                    it.next().end();
                }
                singleTasks.clear();
            }
        }
    }

    public final void clearConcurrentTasks() {
        HFLog.e("GiftStaticView", "clearConcurrentTaskBeans-- 1");
        synchronized (lock) {
            if (concurrentTasks != null) {
                HFLog.e("GiftStaticView", "clearConcurrentTaskBeans-- 2");
                Iterator<StaticSurfaceDraw> it = concurrentTasks.iterator();
                while (it.hasNext()) {
                    it.next().end();
                }
                // Every task is ended before the list is emptied, so each task sees end() even if
                // it was never drawn.
                concurrentTasks.clear();
            }
        }

    }

    /**
     * 清除飞行任务
     */
    public final void clearFlyTasks() {
        HFLog.e("GiftStaticView", "clearFlyTaskBeans-- 1");
        synchronized (lock) {
            if (flyTasks != null) {
                HFLog.e("GiftStaticView", "clearFlyTaskBeans-- 2");
                Iterator<StaticSurfaceDraw> it = flyTasks.iterator();
                while (it.hasNext()) {
                    it.next().end();
                }
                // Tasks still waiting are ended here without ever having been drawn.
                flyTasks.clear();
            }
        }
    }

    /**
     * 清除心形礼物任务
     */
    public final void clearGiftTasks() {
        HFLog.e("GiftStaticView", "clearTaskBeans-- 1");
        synchronized (lock) {
            if (loveTasks != null) {
                HFLog.e("GiftStaticView", "clearTaskBeans-- 2");
                Iterator<StaticSurfaceDraw> it = loveTasks.iterator();
                while (it.hasNext()) {
                    it.next().end();
                }
                // Ended love tasks stay in the list until this point, so the loop goes on checking
                // them every frame until this runs.
                loveTasks.clear();
            }
        }
    }
}

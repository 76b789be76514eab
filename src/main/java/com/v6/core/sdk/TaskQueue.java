/*
 * Collects Runnables and later runs them all at once. A one-permit Semaphore acts as a mutex, so
 * enqueue, dequeue and runAll never touch the list at the same time. If acquire is interrupted,
 * the operation is skipped and no permit is released.
 */
package com.v6.core.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class TaskQueue {
	public final Semaphore lock = new Semaphore(1);
	public final List<Runnable> tasks = new ArrayList<>();
	
	public void enqueue(Runnable task) {
		boolean acquired = false;
		try {
			lock.acquire();
			acquired = true;
			tasks.add(task);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if (acquired) {
				lock.release();
			}
		}
	}
	
	/**
	 * Tasks run in insertion order on the caller's thread while the permit is held. A task that
	 * calls back into this queue blocks forever, because the Semaphore is not reentrant.
	 */
	public void runAll() {
		boolean acquired = false;
		try {
			lock.acquire();
			acquired = true;
			// A task that throws is logged; the rest still run and the list is cleared.
			for (Runnable task : tasks) {
				try {
					task.run();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			tasks.clear();
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if (acquired) {
				lock.release();
			}
		}
	}

	public void dequeue(Runnable task) {
		boolean acquired = false;
		try {
			lock.acquire();
			acquired = true;
			tasks.remove(task);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if (acquired) {
				lock.release();
			}
		}
	}
}

/*
 * Contract for a component that can be started and asked whether it is ready.
 */
package com.v6.core.sdk;

public interface Startable {

	boolean start();
	
	boolean isReady();
}

/*
 * Holds one process-wide HFBus, created when its holder class loads. getInstance returns that
 * object's DefaultHFBus field.
 */
package com.hf.sdk.func.communication.bus;


public class HFBus {

	public static IHFBus getInstance() {
		return InstanceHolder.getBus().bus;
	}

	public final IHFBus bus = new DefaultHFBus();

	public static abstract class InstanceHolder {
		public static final HFBus instance = new HFBus();

		public static HFBus getBus() {
			return instance;
		}
	}

	private HFBus() {
	}
}

package com.hf.sdk.func.communication;

public final class R {

	private R() {

	}
}

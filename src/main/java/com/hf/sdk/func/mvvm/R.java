package com.hf.sdk.func.mvvm;

public final class R {

	private R() {

	}
}

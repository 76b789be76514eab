/*
 * Lets interceptors be written against the HF wrapper types. The ARouter process call is wrapped
 * and forwarded to the HF overload, which implementers supply.
 */
package com.hf.routerlib.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.hf.routerlib.facade.HFInterceptorCallback;
import com.hf.routerlib.facade.HFPostcard;

/**
 * Interceptor template
 */
public interface IHFInterceptor extends IInterceptor {
	
	@Override
	default void process(Postcard postcard, InterceptorCallback callback){
		// Each call makes new wrappers around the given postcard and callback.
		process(new HFPostcard(postcard), new HFInterceptorCallback(callback));
	}

	void process(HFPostcard postcard, HFInterceptorCallback callback);

}

/*
 * Marker type over ARouter's IProvider that adds no members of its own.
 */
package com.hf.routerlib.template;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IHFProvider extends IProvider {
}

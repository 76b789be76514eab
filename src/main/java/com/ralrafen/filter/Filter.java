package com.ralrafen.filter;

import android.content.Context;

import com.ralrafen.internal.Item;

/**
 * 选择过滤器：返回不能选择的原因，能选择时返回null
 */
public abstract class Filter {

    public abstract String filter(Context context, Item item);
}

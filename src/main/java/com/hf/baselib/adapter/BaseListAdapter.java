/*
 * Base for list adapters that hold an item list and a context, supplying count and item lookup so
 * subclasses only build views. The list may be null or replaced at any time, and getCount and
 * getItem read it afresh on each call.
 */
package com.hf.baselib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * description：列表的基类适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected List<T> mData;

	public Context context;

	public BaseListAdapter(Context context) {
		// Checked here because getLayoutInflater uses this context later.
		if(context == null) throw new IllegalArgumentException("Invalid param: BaseListAdapter context cannot be null");
		this.context = context;
	}

	public BaseListAdapter(Context context, List<T> data) {
		this(context);
		this.mData = data;
	}
	
	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}
	
	@Override
	public T getItem(int position) {
		// A negative or out-of-range position, or no list, gives null rather than an exception;
		// for example, position 3 of a 3-item list returns null.
		if (mData != null && position >= 0 && position < mData.size()) {
			return mData.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	//获取LayoutInflater
	public LayoutInflater getLayoutInflater(){
		return LayoutInflater.from(context);
	}

	public Context getmContext(){
		return this.context;
	}

	public void setmContext(Context context){
		this.context = context;
	}

	public void setData(List<T> list){
		// Stores the list by reference, so later changes to it show through getCount and getItem.
		this.mData = list;
	}

}

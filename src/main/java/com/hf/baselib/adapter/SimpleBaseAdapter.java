/*
 * Implements getView with row recycling: a new row is inflated from the subclass's layout and
 * tagged with a ViewHolder, and a recycled row reuses its tagged holder. Subclasses give the
 * layout id and fill the row in getItemView, whose return value is the view the list shows.
 */
package com.hf.baselib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * description：适配器的扩展
 */
public abstract class SimpleBaseAdapter<T> extends BaseListAdapter<T> {

    public SimpleBaseAdapter(Context context) {
        super(context);
    }

    public SimpleBaseAdapter(Context context, List<T> data) {
        super(context, data);
    }

    /**
     * 返回item布局layout id
     * @return layout id
     */
    public abstract int getItemViewLayoutRes();

    /**
     * 组装每个item的view
     */
    public abstract View getItemView(int position, View convertView, ViewHolder holder);


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passes the parent for layout params but does not attach the row, since the list adds
            // it itself.
            convertView = getLayoutInflater().inflate(getItemViewLayoutRes() , parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row without a ViewHolder tag is returned unchanged, so getItemView is not
            // called for that position.
            if(!(convertView.getTag() instanceof ViewHolder)) return convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }
}

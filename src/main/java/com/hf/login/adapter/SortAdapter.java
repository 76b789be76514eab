/*
 * Backs a list of InternationalBean rows, each shown as "title -code", grouped by the first
 * character of the title. For each row, getView asks getSectionForPosition for that character,
 * then getPositionForSection for the first row whose title starts with it, ignoring case. A
 * catalog header is shown only when that first row is the current row. This grouping assumes rows
 * with the same initial sit next to each other, and every title must be non-empty. updateListView
 * swaps in a new list and refreshes.
 */
package com.hf.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hf.login.bean.InternationalBean;
import com.hf.usercenter.R;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Raw List; each element is cast to InternationalBean whenever it is read.
     */
    public List data;
    public Context context;
    public int kind;

    public SortAdapter(Context context, int kind, List<InternationalBean> data) {
        this.context = context;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position - 1;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose upper-cased title starts with the upper-cased section character.
        // Returns -1 if no row matches. An empty title throws here.
        for (int i = 0; i < getCount(); i++) {
            InternationalBean bean = (InternationalBean) data.get(i);
            String l = bean.getTitle().toUpperCase();
            char firstChar = l.charAt(0);
            if (firstChar == Character.toUpperCase((char) section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        InternationalBean bean = (InternationalBean) data.get(position);
        // The section is the title's first character as its int code, not upper-cased; "china"
        // yields 'c', which getPositionForSection still matches against "China" because it
        // upper-cases both sides.
        return bean.getTitle().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortItemHolder sortHolder = null;
        final InternationalBean bean = (InternationalBean) data.get(position);
        // Inflates and caches the holder only for a fresh view; a recycled view already carries
        // its holder in its tag.
        if (convertView == null) {
            sortHolder = new SortItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_adapter_item, null);
            sortHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            sortHolder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(sortHolder);
        } else {
            sortHolder = (SortItemHolder) convertView.getTag();
        }
        int s = getSectionForPosition(position);
        int p = getPositionForSection(s);

        // Example with titles Albania, Algeria, Bahamas: row 1 has section 'A', whose first row is
        // 0, so its header is hidden; row 2 has 'B', whose first row is 2 itself, so its header
        // shows the full title "Bahamas".
        if (position == p) {
            sortHolder.catalogView.setVisibility(View.VISIBLE);
            sortHolder.catalogView.setText(bean.getTitle());
        } else {
            sortHolder.catalogView.setVisibility(View.GONE);
        }

        sortHolder.titleView.setText(((InternationalBean) data.get(position)).getTitle() + " -" + ((InternationalBean) data.get(position)).getCode());
        return convertView;
    }

    public static final class SortItemHolder {
        public TextView catalogView;
        public TextView titleView;
    }

    public void setKind(int i) {
        kind = i;
    }

    public void updateListView(List<InternationalBean> list) {
        // Holds the given list directly, and notifyDataSetChanged makes the attached list view
        // redraw from it.
        this.data = list;
        notifyDataSetChanged();
    }
}

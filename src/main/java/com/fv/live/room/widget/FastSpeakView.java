/*
 * A FrameLayout that inflates a horizontally scrolling quick-speak list and fills it from setData.
 * setData copies the caller's items into this view's own list. The first call builds the adapter
 * over that same list; every call then updates the tourist flag and click listener and refreshes
 * all rows.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fv.live.room.R;
import com.fv.live.room.adapter.QuickSpeakAdapter;
import com.hf.baselib.bean.FastSpeakShowItem;

import java.util.ArrayList;
import java.util.List;

public class FastSpeakView extends FrameLayout {
    public static final String TAG = "FastSpeakView";
    /**
     * The adapter is built over this exact list instance, so it is refilled in place rather than
     * reassigned.
     */
    @NonNull
    public List<FastSpeakShowItem> data = new ArrayList<>();
    public QuickSpeakRecyclerView recyclerView;
    public QuickSpeakAdapter adapter;

    public FastSpeakView(@NonNull Context context) {
        this(context,null);
    }

    public FastSpeakView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FastSpeakView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View view = View.inflate(getContext(), R.layout.fast_speak_layout,this);
        // Inflating with this as root attaches the layout to this view. The cast requires the
        // found view to be a QuickSpeakRecyclerView.
        recyclerView = (QuickSpeakRecyclerView) view.findViewById(R.id.rl_fast_speak_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(manager);
    }

    public void setData(@NonNull List<FastSpeakShowItem> data, boolean mIsTourists, @NonNull QuickSpeakAdapter.OnItemClickListener mOnItemClickListener) {
        // Copying means later edits to the caller's list are not shown until setData is called
        // again.
        this.data.clear();
        this.data.addAll(data);

        // The adapter is created only once; later calls reuse it and its bound list.
        if (adapter == null) {
            adapter = new QuickSpeakAdapter(getContext(),this.data);
            recyclerView.setAdapter(adapter);
        }

        adapter.setmIsTourists(mIsTourists);
        adapter.setmOnItemClickListener(mOnItemClickListener);

        // A full refresh, which also clears the rows when the new list is empty.
        adapter.notifyDataSetChanged();
    }
}

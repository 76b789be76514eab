/*
 * Shows a row of quick-speak phrases in a RecyclerView and hands the chosen phrase to a listener.
 * onCreateViewHolder inflates one cell layout, and onBindViewHolder sets each cell's text, pill
 * background, padding and margins. Clicks go through SpeakItemHolder.onClick. All holders share
 * the adapter's lastSpeakTime, so only one phrase can be sent per five seconds across the whole
 * row. Register the listener with setmOnItemClickListener; if none is set, accepted clicks still
 * reset the timer but nothing is delivered.
 */
package com.fv.live.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.room.R;
import com.hf.baselib.bean.FastSpeakShowItem;
import com.hf.baselib.utils.DensityUtil;
import com.hjq.toast.Toaster;

import java.util.List;

public class QuickSpeakAdapter extends RecyclerView.Adapter {
    public List<FastSpeakShowItem> items;
    public Context context;
    public boolean isTourists;
    public OnItemClickListener onItemClickListener;
    /**
     * Epoch millis of the last accepted click, shared by every holder. Starting at 0 lets the very
     * first click through.
     */
    public long lastSpeakTime = 0L;

    public QuickSpeakAdapter(Context context, List<FastSpeakShowItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items== null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against binding a position past the list if items shrank before a rebind.
        if (position < items.size()) {
            FastSpeakShowItem itemBean = items.get(position);
            if (holder instanceof SpeakItemHolder) {
                SpeakItemHolder viewHolder = (SpeakItemHolder) holder;
                viewHolder.speakText.setText(itemBean.getShowInfo());
                viewHolder.speakText.setBackgroundResource(R.drawable.shape_quick_speak_item);

                viewHolder.speakText.setPadding(DensityUtil.dip2px(7.0F), 0, DensityUtil.dip2px(7.0F), 0);
                //设置左右边距
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) viewHolder.speakText.getLayoutParams();
                // The spacing goes before every cell except the first and after the last. With 3
                // items: position 0 gets left 0, right 0; position 1 gets left margin, right 0;
                // position 2 gets left margin and right margin.
                int margin = context.getResources().getDimensionPixelSize(R.dimen.quick_speak_item_spacing);
                if (position == 0) {
                    params.leftMargin = 0; //第0位不设置margin
                } else {
                    params.leftMargin = margin;
                }
                // With a single item, position 0 is also the last, so it gets left 0 and a right
                // margin.
                if (position == items.size() - 1) {
                    params.rightMargin = margin;
                } else {
                    params.rightMargin = 0;
                }
                // Both margins are assigned on every bind, so a recycled view never keeps the
                // margins of its previous position.
                viewHolder.speakText.setLayoutParams(params);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.room_input_quick_speak_item,
                parent,
                false);
        return new SpeakItemHolder(view);
    }

    public class SpeakItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView speakText;

        public SpeakItemHolder(@NonNull View itemView) {
            super(itemView);
            speakText = itemView.findViewById(R.id.room_speak_item);
            // Only the text view is clickable, not the whole item view.
            speakText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // Example: with an accepted click at 6000 ms, a tap at 10000 ms gives 4000 < 5000, so
            // it shows the toast and returns. A rejected tap does not move lastSpeakTime, so it
            // does not extend the wait.
            if (System.currentTimeMillis() - lastSpeakTime < 5000L) {
                Toaster.showShort("发言过快，等一会儿再试吧～");
                return;
            }
            lastSpeakTime = System.currentTimeMillis();
            if (onItemClickListener != null) {
                // getLayoutPosition indexes straight into items, so the list must match what is on
                // screen at click time.
                FastSpeakShowItem item = items.get(getLayoutPosition());
                onItemClickListener.onItemClick(item);
            }
        }
    }

    public void setmIsTourists(boolean isTourists) {
        this.isTourists = isTourists;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(FastSpeakShowItem item);
    }
}

/*
 * Shows thank-you groups in a RecyclerView that loops endlessly. Each cell has the group title and
 * a nested vertical list of user aliases, built by SpecialThanksSubAdapter. getItemCount reports
 * Integer.MAX_VALUE so scrolling never ends, and onBindViewHolder maps each position back into the
 * real list with a modulo.
 */
package com.fv.live.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.room.R;
import com.hf.baselib.bean.SpecialThanksBean;

import java.util.List;

public class SpecialThanksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SpecialThanksAdapter(Context context, List<SpecialThanksBean> thanksList) {
        this.context = context;
        this.thanksList = thanksList;
    }

    public Context context;
    public List<SpecialThanksBean> thanksList;

    @Override
    public int getItemCount() {
        // Endless scrolling over the list; nothing to show when it is empty
        if (thanksList == null || thanksList.isEmpty()) {
            return 0;
        }
        // Adapter positions never index thanksList directly; they always pass through the modulo
        // in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // A single cell type, so every recycled holder is a ThanksViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ThanksViewHolder){
            // Example: with 3 groups, position 7 gives 7 % 3 = 1, the second group. The size
            // cannot be 0 here, because getItemCount returns 0 for an empty list and nothing is
            // bound.
            int realPos = position % thanksList.size();
            SpecialThanksBean thanksBean = thanksList.get(realPos);
            ((ThanksViewHolder) holder).titleView.setText(thanksBean.getTitle());
            // Each bind creates a fresh sub-adapter and layout manager, replacing whatever a
            // recycled holder showed before.
            SpecialThanksSubAdapter adapter = new SpecialThanksSubAdapter(context, thanksBean.getUserlist());
            final LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            ((ThanksViewHolder) holder).userListView.setLayoutManager(manager);
            ((ThanksViewHolder) holder).userListView.setAdapter(adapter);
            ((ThanksViewHolder) holder).userListView.setVisibility(View.VISIBLE);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_thanks, parent, false);
        return new ThanksViewHolder(view);
    }

    public class ThanksViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public RecyclerView userListView;

        public ThanksViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_thanks_title);
            userListView = itemView.findViewById(R.id.rv_thanks_userlist);
        }
    }
}

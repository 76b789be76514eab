/*
 * Lists the users of one thank-you group, one alias per row. SpecialThanksAdapter creates an
 * instance on every bind and passes it that group's user list.
 */
package com.fv.live.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.room.R;
import com.hf.baselib.bean.SpecialThanksBean;

import java.util.List;

public class SpecialThanksSubAdapter extends RecyclerView.Adapter<SpecialThanksSubAdapter.UserViewHolder> {

    public SpecialThanksSubAdapter(Context context, List<SpecialThanksBean.Userlist> userList) {
        this.context = context;
        this.userList = userList;
    }

    public Context context;
    public List<SpecialThanksBean.Userlist> userList;

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must be non-null before
        // the RecyclerView asks for the count.
        return userList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        // Only the alias is shown; other fields of the entry are not used here.
        SpecialThanksBean.Userlist userlist = userList.get(position);
        holder.aliasView.setText(userlist.getAlias());
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_special_thanks, parent, false);
        return new UserViewHolder(view);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder{

        public TextView aliasView;
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            aliasView = itemView.findViewById(R.id.thanks_alias);
        }
    }
}

/*
 * Bottom dialog where the user picks one PK duration for a room and submits it. On view creation
 * it builds a four-column grid over timeList and subscribes to the init and set-time results. It
 * then requests init data for roomId, and that result rebuilds timeList with the user's default
 * time preselected. Tapping a cell clears every selection and marks only that cell. Confirm sends
 * the first selected time. The set-time result posts a RadioPkInitEvent on the bus and, if a
 * message came back, shows it and closes the dialog.
 */
package com.fv.live.room.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.room.R;
import com.fv.live.room.bean.RadioPkInitResultBean;
import com.fv.live.room.bean.RadioPkTimeBean;
import com.fv.live.room.databinding.DialogRadioPkTimeSettingBinding;
import com.fv.live.room.event.RadioPkInitEvent;
import com.fv.live.room.viewmodel.RadioConnectPkViewModel;
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment;
import com.hf.baselib.recyclerview.MultiItemTypeAdapter;
import com.hf.baselib.recyclerview.base.ItemViewDelegate;
import com.hf.baselib.recyclerview.base.ViewHolder;
import com.hf.sdk.func.communication.bus.HFBus;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * radio pk 时间设置弹窗
 */
public class RadioPkTimeSettingsDialog extends BaseVBVMBottomDialogFragment<DialogRadioPkTimeSettingBinding, RadioConnectPkViewModel> {

    /**
     * Room used for both the init request and the set-time request; fixed at construction.
     */
    public final String roomId;
    /**
     * Passed straight to the adapter, so it is always cleared and refilled in place rather than
     * replaced; a new list would not reach the grid.
     */
    public List<RadioPkTimeBean> timeList = new ArrayList<>();
    /**
     * Built in setupRecyclerView; onPkInitResult calls notifyDataSetChanged on it, so it must
     * exist before any init result arrives.
     */
    public MultiItemTypeAdapter<RadioPkTimeBean> adapter;

    public RadioPkTimeSettingsDialog(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ((View) binding.getRoot().getParent()).setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is available by onStart, so the size and gravity set here apply each
        // time the dialog starts.
        setLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before observers are attached, because the init callback notifies
        // it.
        setupRecyclerView(requireView());
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getRadioPkInitLiveData().observe(getViewLifecycleOwner(), this::onPkInitResult);
        viewModel.getRadioPKSetTimeLiveData().observe(getViewLifecycleOwner(), this::onSetTimeResult);
        // Requested only after both observers are registered, so the result reaches
        // onPkInitResult.
        viewModel.radioPKInit(roomId);
    }

    private void setupRecyclerView(View view) {
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new MultiItemTypeAdapter<>(view.getContext(), timeList);
        binding.recyclerview.setAdapter(adapter);
        adapter.addItemViewDelegate(new ItemViewDelegate<RadioPkTimeBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_radio_pk_time_setting;
            }

            @Override
            public boolean isForViewType(RadioPkTimeBean item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, RadioPkTimeBean t, int position) {
                TextView textView = holder.getView(R.id.tv_time);
                // Shows the raw time string followed by the minutes suffix, e.g. "10" becomes
                // "10分钟".
                textView.setText(t.getTime() + "分钟");
                boolean isSelect = t.getSelected();
                // The selected flag drives both the view's selected state, for state-based
                // backgrounds, and the text color below.
                textView.setSelected(isSelect);
                if (isSelect) {
                    textView.setTextColor(Color.parseColor("#FE3666"));
                } else {
                    textView.setTextColor(Color.parseColor("#000000"));
                }
                holder.itemView.setOnClickListener(v -> {
                    Tracker.onClick(v);
                    // Single choice: clear every bean, then mark the tapped one, and redraw all
                    // cells so the old highlight disappears.
                    for (RadioPkTimeBean timeBean : adapter.getDatas()) {
                        timeBean.setSelected(false);
                    }
                    t.setSelected(true);
                    adapter.notifyDataSetChanged();

                });
            }

            @Override
            public void onViewHolderCreate(ViewHolder holder, View itemView) {

            }
        });
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvSure.setOnClickListener(this::onSureClick);

    }

    private void setLayout() {
        // With no dialog or window, the layout is left unchanged.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity =
                        Gravity.BOTTOM;

                window.setAttributes(params);
            }
        }
    }

    /**
     * A null result or a null time list leaves the grid empty, because the list is cleared first.
     * TextUtils.equals is null-safe and preselects only exact string matches. For example, allowed
     * ["5","10"] with default "10" selects the second cell, and a default not in the list selects
     * nothing.
     */
    public final void onPkInitResult(RadioPkInitResultBean result) {
        timeList.clear();
        if (result != null) {
            List<String> list = result.getAllowGameTime();
            String defaultTime = result.getUserDefaultTime();
            if (list != null) {
                for (String time : list) {
                    RadioPkTimeBean bean = new RadioPkTimeBean();
                    bean.setTime(time);
                    bean.setSelected(TextUtils.equals(defaultTime, time));
                    timeList.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final void onSetTimeResult(String wsHttpResponse) {
        // Posted for every result, including an empty one, before the message check.
        HFBus.getInstance().postEvent(new RadioPkInitEvent());
        // A null or empty response shows no toast and keeps the dialog open.
        if (!TextUtils.isEmpty(wsHttpResponse)) {
            Toaster.show(wsHttpResponse);
            dismissNow();
        }
    }

    public final void onBackClick(View v) {
        Tracker.onClick(v);
        dismissNow();
    }

    public final void onSureClick(View v) {
        Tracker.onClick(v);
        String selectTime = "";
        // The first selected bean in adapter order wins.
        for (RadioPkTimeBean bean : adapter.getDatas()) {
            if (bean.getSelected()) {
                selectTime = bean.getTime();
                break;
            }
        }
        // Covers both no selection and a selected bean whose time is empty; no request is sent.
        if (TextUtils.isEmpty(selectTime)) {
            Toaster.show("未选择时间");
            return;
        }
        // The outcome comes back through onSetTimeResult.
        viewModel.radioPKSetTime(roomId, selectTime);
    }
}

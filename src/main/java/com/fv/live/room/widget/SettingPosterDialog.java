/*
 * Bottom dialog that lets the user pick one of their posters from a three-column grid and apply
 * it. show asks PosterSettingViewModel to load the posters; the observed result replaces the list,
 * selects the entry whose status is "1" and refreshes the adapter. Tapping an item moves the
 * selection, and confirm sends the selected id to useSelect. On success, the poster is passed to
 * UpdatePosterCallBack, the returned message is shown and the dialog closes. The constructor finds
 * the views before it attaches listeners and registers observers.
 */
package com.fv.live.room.widget;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fv.live.room.R;
import com.fv.live.room.adapter.LiveSettingPosterAdapter;
import com.fv.live.room.bean.PosterListWrapBean;
import com.fv.live.room.bean.PosterSettingBean;
import com.fv.live.room.viewmodel.PosterSettingViewModel;
import com.hf.baselib.utils.CollectionUtils;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.IntentUtils;
import com.hf.baselib.utils.RoomDialogLayoutParamsUtils;
import com.hf.baselib.utils.UrlStrs;
import com.hf.baselib.widget.BaseDialog;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class SettingPosterDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Backing list for the adapter, where status "1" marks the selected entry. index and posterId
     * track that entry and keep their old values if no entry is marked.
     */
    public final List<PosterSettingBean> posters = new ArrayList<>();
    public RecyclerView posterGrid;
    public UpdatePosterCallBack updateCallBack;
    public View cancelView;
    public View confirmView;
    public View bottomView;
    public View emptyView;
    public String posterId;
    public int index;
    public LiveSettingPosterAdapter posterAdapter;
    public PosterSettingViewModel posterViewModel;
    public View h5View;
    /**
     * Observers are bound to this owner, so LiveData stops delivering and removes them once it is
     * destroyed.
     */
    public final LifecycleOwner lifecycleOwner;
    public final ViewModelStoreOwner storeOwner;


    public SettingPosterDialog(Activity context, ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner) {
        super(context);
        this.storeOwner = viewModelStoreOwner;
        this.lifecycleOwner = lifecycleOwner;
        findViews();
        initClickListener();
        initViewModelListener();
    }


    /**
     * A null or empty result returns early and keeps the previous list and visibility. Past that
     * check the list is never empty, so the content is shown. If several entries have status "1",
     * the last one wins.
     */
    public final void handlePosterData(PosterListWrapBean posterListWrapBean) {
        if (posterListWrapBean == null || CollectionUtils.isEmpty(posterListWrapBean.getPosterData()))
            return;
        setContentVisibility(posterListWrapBean.getPosterData().size() > 0 ? View.VISIBLE : View.GONE);
        posters.clear();
        posters.addAll(posterListWrapBean.getPosterData());
        for (int i = 0; i < posters.size(); i++) {
            if ("1".equals(posters.get(i).getStatus())) {
                posterId = posters.get(i).getId();
                index = i;
            }
        }
        refreshPosterList();
    }

    /**
     * Passes the poster at the current index to the callback only while index is inside the list,
     * then shows the returned message as a toast and dismisses.
     */
    public final void handleUseSelectPosterData(String posterEntity) {
        if (updateCallBack != null) {
            if (index < posters.size()) {
                updateCallBack.updatePoster(posters.get(index).getPoster());
            }
        }
        Toaster.showShort(posterEntity);
        dismiss();//隐藏海报dialog
    }


    /**
     * The adapter is created once and reused if this method runs again.
     */
    public final void initRecycleView() {
        posterGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (posterAdapter == null) {
            posterAdapter = new LiveSettingPosterAdapter();
        }
        posterGrid.setAdapter(posterAdapter);
        posterAdapter.setOnItemClickListener(
                (baseQuickAdapter, view, position) -> onPosterItemClick(baseQuickAdapter, view, position));
    }


    @Override
    public View getDialogContentView() {
        return View.inflate(mActivity, R.layout.dialog_setting_poster, null);
    }

    public final void initClickListener() {
        cancelView.setOnClickListener(this);
        h5View.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public final void initViewModelListener() {
        // The view model is scoped to storeOwner, so dialogs created with the same owner share one
        // instance and its loaded data.
        posterViewModel = new ViewModelProvider(storeOwner).get(PosterSettingViewModel.class);
        posterViewModel.getAnchorPostersLiveData().observe(lifecycleOwner, posterListWrapBean -> handlePosterData(posterListWrapBean));
        posterViewModel.getUseSelectPosterLiveData().observe(lifecycleOwner, posterEntity -> handleUseSelectPosterData(posterEntity));
        posterViewModel.getUsePosterError().observe(lifecycleOwner, s -> Toaster.showShort(s));

    }

    public final void findViews() {
        cancelView = findViewById(R.id.tv_cancle);
        h5View = findViewById(R.id.tv_h5);
        confirmView = findViewById(R.id.tv_confirm);
        bottomView = findViewById(R.id.rl_bottom);
        emptyView = findViewById(R.id.rl_empty);
        posterGrid = findViewById(R.id.gv_poster);
        // Shows the empty view until poster data arrives.
        setContentVisibility(View.GONE);
        initRecycleView();
    }

    /**
     * Ignores out-of-range positions. Otherwise it rewrites every status so exactly the tapped
     * entry is "1", then rebinds the list.
     */
    public final void onPosterItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (CollectionUtils.isEmpty(posters) || posters.size() <= position)
            return;
        index = position;
        posterId = posters.get(position).getId();
        for (int i = 0; i < posters.size(); i++) {
            posters.get(i).setStatus(i == position ? "1" : "0");
        }
        refreshPosterList();
    }


    /**
     * The empty view is always the opposite of the grid and the bottom bar.
     */
    public final void setContentVisibility(int visibility) {
        bottomView.setVisibility(visibility);
        posterGrid.setVisibility(visibility);
        emptyView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void refreshPosterList() {
        posterAdapter.setList(posters);
    }



    @Override
    public void onClick(View v) {
        // Reports the click to the app-log tracker before handling it.
        Tracker.onClick(v);
        if (v.getId() == R.id.tv_cancle) {
            dismiss();
        } else if (v.getId() == R.id.tv_h5) {
            // Opens the poster upload page in an event activity.
            IntentUtils.Companion.startEventActivity(UrlStrs.INSTANCE.getANCHOR_POSTER(), "上传海报");
        } else if (v.getId() == R.id.tv_confirm) {
            // Sends the current selection; the reply arrives through getUseSelectPosterLiveData or
            // getUsePosterError.
            posterViewModel.useSelect(posterId);
        }
    }


    /**
     * Drops the activity reference held by the base dialog.
     */
    public void onDestroy() {
        mActivity = null;
    }

    @Override
    public void setLayout(int mWidth) {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        // Window parameters come from the helper, given 375 dp, and the window gets a white
        // background with rounded top corners.
        WindowManager.LayoutParams lp = RoomDialogLayoutParamsUtils.getDialogLayoutParams(dialogWindow, DensityUtil.dip2px(375));
        dialogWindow.setBackgroundDrawableResource(com.hf.baselib.R.drawable.shape_white_top_radius14);
        dialogWindow.setAttributes(lp);
    }

    public interface UpdatePosterCallBack {
        void updatePoster(String poster);
    }


    public void setUpdatePosterCallBack(UpdatePosterCallBack updateCallBack) {
        this.updateCallBack = updateCallBack;
    }

        @Override
       public void show () {
            // Each show triggers a fresh load of the posters before the dialog appears.
            if(posterViewModel!=null){
                posterViewModel.getAnchorPosters();
            }
            super.show();
    }
}

/*
 * Fragment listing rooms for a voice-room PK invite. It shows recent rooms for ruid while the
 * search box is empty, or rooms matching a typed room number. Its own RadioConnectPkViewModel
 * delivers both results, and each result replaces the results list behind a single-type adapter,
 * switching between the list and an empty hint. Rows for live rooms run looping avatar animations
 * tracked per view in runningAnimators, so each rebind replaces or cancels them and onDestroyView
 * cancels all of them. The invite button hands the row's bean to OnInviteUserPkListener. The more
 * popup opens the PK time dialog or the rules web dialog.
 */
package com.fv.live.room.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.room.R;
import com.fv.live.room.bean.RadioConnectPkUserBean;
import com.fv.live.room.dialog.PkLauncherMorePopup;
import com.fv.live.room.dialog.RadioPkTimeSettingsDialog;
import com.fv.live.room.viewmodel.RadioConnectPkViewModel;
import com.fv.live.webview.dialog.H5CommonDialogFragment;
import com.hf.baselib.recyclerview.MultiItemTypeAdapter;
import com.hf.baselib.recyclerview.base.ItemViewDelegate;
import com.hf.baselib.recyclerview.base.ViewHolder;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.imageload.HFImageView;
import com.hf.routerlib.facade.HFRouterManager;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Radio 语聊房
 * PK 邀请好友
 */
public class RadioPKSearchFragment extends Fragment {

    /**
     * Log tag used when a search result is logged.
     */
    public static final String TAG = "PkMemberSearch";
    /**
     * Read from the "ruid" argument in initViews; stays null when no arguments were set. Used for
     * recent-room requests and the time dialog.
     */
    public String ruid;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Shared with the adapter and always mutated in place.
     */
    public List<RadioConnectPkUserBean> results = new ArrayList<>();
    public MultiItemTypeAdapter<RadioConnectPkUserBean> adapter;
    public OnInviteUserPkListener inviteListener;
    public ImageView clearButton;
    public RadioConnectPkViewModel viewModel;
    /**
     * Keyed by the animated view, so each view holds at most one set. Rebinding a recycled row
     * cancels its old animation instead of stacking another infinite one.
     */
    private final Map<View, AnimatorSet> runningAnimators = new HashMap<>();

    /**
     * Stores ruid under the "ruid" key that initViews reads back.
     */
    public static RadioPKSearchFragment newInstance(String ruid) {
        RadioPKSearchFragment fragment = new RadioPKSearchFragment();
        Bundle args = new Bundle();
        args.putString("ruid", ruid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and the adapter are set up before initData attaches observers, because the
        // callbacks touch both.
        initViews(requireView());
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.radio_pk_search_member_fragment, container, false);
        // Created in onCreateView, so it exists before onViewCreated wires observers to it.
        viewModel = new ViewModelProvider(this).get(RadioConnectPkViewModel.class); // 获取 ViewModel
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle override here reports to the click tracker before calling super.
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Infinite animators would keep running on the discarded views, so all of them are
        // cancelled and the map is emptied.
        for (AnimatorSet set : runningAnimators.values()) {
            set.cancel();
        }
        runningAnimators.clear();
        super.onDestroyView();
    }

    private void cancelAnimation(View view) {
        // Removes before cancelling; does nothing for a view with no running animation.
        AnimatorSet previous = runningAnimators.remove(view);
        if (previous != null) previous.cancel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initViews(View view) {
        if (getArguments() != null) {
            ruid = getArguments().getString("ruid");
        }
        emptyView = view.findViewById(R.id.text_empty);
        searchInput = view.findViewById(R.id.et_input_pk_rid);
        View searchButton = view.findViewById(R.id.tv_search);
        clearButton = view.findViewById(R.id.iv_clean);
        clearButton.setOnClickListener(this::onClearClick);
        searchButton.setOnClickListener(this::onSearchClick);
        View moreView = view.findViewById(R.id.iv_more);
        moreView.setOnClickListener(v -> onMoreClick(moreView, v));
        // The empty hint shows until the first result arrives.
        emptyView.setVisibility(View.VISIBLE);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        recyclerView.setAdapter(adapter);

        // 监听输入框文是否为空来改变按钮状态
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text disables search, hides the clear button and reloads the recent rooms,
                // so clearing the query brings the recent list back.
                boolean isEmpty = TextUtils.isEmpty(editable) || editable.length() <= 0;
                searchButton.setEnabled(!isEmpty);
                clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    viewModel.recentPkRooms(ruid);
                }
            }
        });
        // 处理键盘搜索按钮点击事件
        searchInput.setOnEditorActionListener((v, actionId, event) -> RadioPKSearchFragment.this.onEditorAction(v, actionId, event));
    }

    public final void onClearClick(View v) {
        Tracker.onClick(v);
        // Setting empty text fires the watcher, which reloads the recent rooms.
        searchInput.setText("");
    }

    private void onSearchClick(View v) {
        Tracker.onClick(v);
        doSearch();
    }

    public final void onMoreClick(View anchorView, View v) {
        Tracker.onClick(v);
        PkLauncherMorePopup.show(getContext(), anchorView)
                .dismissOnClick(true)
                .onSettingClick(this::onSettingClick)
                .onNoteClick(this::onNoteClick);
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Other actions return false so the system handles
        // them.
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }

    private void initData() {
        // Both observers are bound to the view lifecycle and stop when the view is destroyed.
        viewModel.getRecentPkRoomsLiveData().observe(getViewLifecycleOwner(), this::onRecentRoomsLoaded);
        viewModel.getSearchPkRoomsLiveData().observe(getViewLifecycleOwner(), this::onSearchResultLoaded);
        viewModel.recentPkRooms(ruid);

    }

    public final void onRecentRoomsLoaded(List<RadioConnectPkUserBean> beans) {
        results.clear();
        // The adapter is still notified on null or empty input so that old rows disappear.
        if (beans == null || beans.isEmpty()) {
            adapter.notifyDataSetChanged();
            showEmptyState();
            return;
        }
        results.addAll(beans);
        adapter.notifyDataSetChanged();
        if (!results.isEmpty()) {
            showResultList();
        } else {
            showEmptyState();
        }
    }

    public final void onSearchResultLoaded(List<RadioConnectPkUserBean> beans) {
        results.clear();
        // A null or empty result clears the list and shows the empty hint.
        if (beans != null && !beans.isEmpty()) {
            results.addAll(beans);
        }
        adapter.notifyDataSetChanged();
        if (results.isEmpty()) {
            showEmptyState();
        } else {
            HFLog.i(TAG, "dealSearchResult--" + beans);
            showResultList();
        }
    }

    public final void doSearch() {
        // The query is trimmed, so whitespace-only input counts as empty and shows the toast
        // instead of searching.
        String query = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            Toaster.show("请输入正确的房间号");
            return;
        }
        // The keyboard is hidden before the request is sent.
        hideKeyboard();
        viewModel.searchPkRooms(query);
    }

    public final void showResultList() {
        // The null checks let this run even if the views are not bound.
        if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
    }

    public final void hideKeyboard() {
        // The keyboard is hidden through the input's window token.
        InputMethodManager imm = (InputMethodManager)
                searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    private void initAdapter() {
        adapter = new MultiItemTypeAdapter<>(getContext(), results);
        adapter.addItemViewDelegate(new ItemViewDelegate<RadioConnectPkUserBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_radio_pk_select_friend;
            }

            @Override
            public boolean isForViewType(RadioConnectPkUserBean item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, RadioConnectPkUserBean t, int position) {
                HFImageView pic = holder.getView(R.id.iv_icon);
                HFImageView livingpic = holder.getView(R.id.iv_icon_living);
                ImageView livingimg = holder.getView(R.id.living_flag);
                TextView name = holder.getView(R.id.tv_name);
                TextView btn = holder.getView(R.id.tv_invite_pk);
                TextView roomId = holder.getView(R.id.tv_room_number);
                View headerOval = holder.getView(R.id.header_oval);


                // Both avatar views load the same picture; only one is visible at a time.
                pic.setImageURI(t.getPicuser());
                livingpic.setImageURI(t.getPicuser());
                name.setText(t.getAlias());
                roomId.setText("房间号: " + t.getRid());

                // A room counts as live if either flag equals "1". For example, live "0" and
                // islive "1" is live.
                if (TextUtils.equals(t.getLive(), "1") || TextUtils.equals(t.getIslive(), "1")) {
                    livingpic.setVisibility(View.VISIBLE);
                    pic.setVisibility(View.INVISIBLE);
                    livingimg.setVisibility(View.VISIBLE);
                    headerOval.setVisibility(View.VISIBLE);
                    // Each start call replaces any set already running on that view.
                    startScaleAnimation(livingpic);
                    startPulseAnimation(headerOval);
                } else {
                    // A recycled row that was live would keep animating, so its animations are
                    // cancelled before the views are hidden.
                    cancelAnimation(livingpic);
                    cancelAnimation(headerOval);
                    livingimg.setVisibility(View.GONE);
                    headerOval.setVisibility(View.GONE);
                    livingpic.setVisibility(View.INVISIBLE);
                    pic.setVisibility(View.VISIBLE);
                }


                // Rebound on every bind so the click uses this row's bean.
                // setOnInviteUserPkListener must have been called before any tap.
                btn.setOnClickListener(v -> {
                    Tracker.onClick(v);
                    inviteListener.onInviteUser(t);
                });
            }

            @Override
            public void onViewHolderCreate(ViewHolder holder, View itemView) {

            }
        });
    }

    /**
     * 直播中头像的往复缩放
     */
    public final void startScaleAnimation(View view) {
        // A null view starts nothing.
        if (view == null) return;

        // Shrinks to 88% over 450 ms and reverses, so one full shrink-and-return cycle lasts 900
        // ms and repeats forever.
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.88f);
        scaleDownX.setDuration(450);
        scaleDownX.setRepeatMode(ValueAnimator.REVERSE);
        scaleDownX.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.88f);
        scaleDownY.setDuration(450);
        scaleDownY.setRepeatMode(ValueAnimator.REVERSE);
        scaleDownY.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleDownY, scaleDownX);
        // Any earlier set on this view is cancelled before the new one is recorded and started.
        cancelAnimation(view);
        runningAnimators.put(view, animatorSet);
        animatorSet.start();
    }

    /**
     * 直播中头像外圈放大并淡出
     */
    public final void startPulseAnimation(View view) {
        if (view == null) return;


        // Grows to 118% while fading from opaque to invisible over 750 ms, then restarts from full
        // size and opacity.
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.18f);
        scaleUpX.setDuration(750);
        scaleUpX.setRepeatMode(ValueAnimator.RESTART);
        scaleUpX.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.18f);
        scaleUpY.setDuration(750);
        scaleUpY.setRepeatMode(ValueAnimator.RESTART);
        scaleUpY.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        alphaOut.setDuration(750);
        alphaOut.setRepeatMode(ValueAnimator.RESTART);
        alphaOut.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleUpX, scaleUpY, alphaOut);
        cancelAnimation(view);
        runningAnimators.put(view, animatorSet);
        animatorSet.start();
    }


    private void onSettingClick(View v) {
        Tracker.onClick(v);
        // The dialog uses ruid as its room id.
        RadioPkTimeSettingsDialog pkTimeSetting = new RadioPkTimeSettingsDialog(ruid);
        // The child fragment manager ties the dialog's lifetime to this fragment.
        pkTimeSetting.show(getChildFragmentManager(), "RadioPkTimeSettingsDialog");
    }

    public final void onNoteClick(View v) {
        Tracker.onClick(v);
        openRuleDialog();
    }

    public final void openRuleDialog() {
        // Obtained by router path and cast to H5CommonDialogFragment.
        H5CommonDialogFragment jsBridgeWebViewFragment = (H5CommonDialogFragment)
                HFRouterManager.getInstance().getFragment("/webview/hg_h5_dialog_fragment");
        Bundle bundle = new Bundle();
        // The page address, position and type are passed as arguments to the web dialog.
        bundle.putString("mUrl", "https://m.live.example/am/pk-voice?thepage=rule&position=bottom");
        bundle.putString("position", "bottom");
        bundle.putInt("type", 2);
        jsBridgeWebViewFragment.setArguments(bundle);
        jsBridgeWebViewFragment.show(getChildFragmentManager(), "roomBottomMoreFragment");
    }

    /**
     * 设置邀请监听
     */
    public void setOnInviteUserPkListener(OnInviteUserPkListener listener) {
        // Must be set before any invite button is tapped, because the row click calls it directly.
        this.inviteListener = listener;
    }

    /**
     * Callback receiving the bean of the row whose invite button was tapped.
     */
    public interface OnInviteUserPkListener {
        void onInviteUser(RadioConnectPkUserBean user);
    }
}

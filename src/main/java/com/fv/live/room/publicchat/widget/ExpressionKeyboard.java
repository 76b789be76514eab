/*
 * Shows an emoji keyboard: a horizontal tab row picks an emotion group and a grid shows that
 * group's emotions, both filled from the PhoneEmotionParser singleton. The constructor inflates
 * the layout, wires both adapters, then loads the setShowMode(false) tab list and the initial
 * group. A tab click stores the tab id in groupId, marks only that tab as selected and reloads the
 * grid through changeEmotionsGroup. That method also sets the span count, title, delete button and
 * noble notice for the group. An emotion click goes to the OnOperateListener as a locked-noble
 * click, an interactive emotion or a plain SmileyVo, depending on noble level, login state and
 * send type.
 */
package com.fv.live.room.publicchat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fv.live.room.R;
import com.fv.live.room.publicchat.PhoneEmotionParser;
import com.fv.live.room.publicchat.adapter.EmotionTabsAdapter;
import com.fv.live.room.publicchat.adapter.EmotionsContentAdapter;
import com.fv.live.room.publicchat.bean.EmotionShowInfo;
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab;
import com.fv.live.room.publicchat.bean.SmileyVo;
import com.hf.baselib.utils.UserInfoUtils;

import java.util.List;

public class ExpressionKeyboard extends RelativeLayout {

    public Context context;
    public View rootView;
    public OnOperateListener operateListener;
    //TAB集合
    public EmotionTabsAdapter tabsAdapter;
    //表情内容集合
    public EmotionsContentAdapter contentAdapter;
    //贵族特权提示
    public View noblePrivilegeView;
    //贵族特权等级
    public int noblePrivilegeLevel = 0;
    //表情组标题
    public TextView groupTitle;
    //当前表情组ID
    public String groupId = "";
    /**
     * Used only to build the GridLayoutManager before any group is loaded; each
     * changeEmotionsGroup call overwrites it with the group's span count from the parser.
     */
    public int spanCount = 7;
    public RecyclerView tabRecyclerView;
    public RecyclerView contentRecyclerView;
    public GridLayoutManager gridLayoutManager;
    public ImageView deleteButton;

    /**
     * Every call into this listener is null-checked, so events are dropped until
     * setOnOperateListener supplies one.
     */
    public interface OnOperateListener {
        void onEmotionClick(EmotionShowInfo emotionShowInfo);

        void selectedSmileyVo(SmileyVo smileyVo);

        void selectedInteractiveEmotion(EmotionShowInfo emotionShowInfo);

        void deleteSmileyVo();

        void onEmotionTabClick(ExpressKeyBoardTab tab);

        void onNoblePrivilegeClick();

        void onLockedNobleEmotionClick(EmotionShowInfo emotionShowInfo);
    }

    public ExpressionKeyboard(Context context) {
        this(context, null);
    }

    public ExpressionKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // rootView is this layout itself.
        rootView = inflate(context, R.layout.phone_room_expression_page, this);
        // initViews must run first because changeEmotionsGroup uses deleteButton, groupTitle,
        // gridLayoutManager and contentAdapter, and setShowMode only fills tabs once tabsAdapter
        // exists.
        initViews();
        loadInitialGroup();
    }

    public final void loadInitialGroup() {
        setShowMode(false);
        changeEmotionsGroup(PhoneEmotionParser.getInstance().getInitialGroupId());
    }

    public final void initViews() {
        tabRecyclerView = rootView.findViewById(R.id.emoTabRecyclerView);
        contentRecyclerView = rootView.findViewById(R.id.emotionRecyclerView);
        deleteButton = rootView.findViewById(R.id.iv_delete);
        groupTitle = rootView.findViewById(R.id.tv_emotion_group_title);
        noblePrivilegeView = rootView.findViewById(R.id.tv_noble_emotion_privilege);

        initTabList();
        initContentList();
    }

    public final void initTabList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(linearLayoutManager);
        tabsAdapter = new EmotionTabsAdapter();
        tabsAdapter.setOnItemClickListener(this::onTabItemClick);
        tabRecyclerView.setAdapter(tabsAdapter);
    }

    public final void initContentList() {
        // The grid layout manager is created before the adapter is set, and changeEmotionsGroup
        // later reads its current span count.
        initContentLayoutManager();
        contentAdapter = new EmotionsContentAdapter();
        contentAdapter.setOnItemClickListener(this::onContentItemClick);
        contentRecyclerView.setAdapter(contentAdapter);

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (operateListener != null) {
                    operateListener.deleteSmileyVo();
                }
            }
        });

        noblePrivilegeView.setOnClickListener(this::onNoblePrivilegeClick);
    }

    /**
     * Clicking the tab that is already current returns early, so the listener is not told and the
     * grid is not reloaded; for example, with groupId "a", tapping tab "a" does nothing.
     */
    public final void onTabItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ExpressKeyBoardTab tab = tabsAdapter.getItem(position);
        if (TextUtils.equals(tab.getId(), groupId)) {
            return;
        }
        groupId = tab.getId();
        if (operateListener != null) {
            operateListener.onEmotionTabClick(tab);
        }
        // Every tab is cleared before the clicked one is set, so exactly one tab in the list shows
        // as selected after the redraw.
        List<ExpressKeyBoardTab> list = tabsAdapter.getData();
        for (ExpressKeyBoardTab tabInList : list) {
            tabInList.setSelect(false);
        }
        tab.setSelect(true);
        tabsAdapter.notifyDataSetChanged();
        changeEmotionsGroup(groupId);
    }

    /**
     * Locked noble emotions are reported before the login check, so even logged-out users get
     * onLockedNobleEmotionClick. Other clicks do nothing unless logged in. Then onEmotionClick
     * always fires first, followed by one of two type-specific callbacks.
     */
    public final void onContentItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        EmotionShowInfo emotionVo = contentAdapter.getItem(position);
        if (operateListener != null && emotionVo != null && emotionVo.isNobleLocked(noblePrivilegeLevel)) {
            operateListener.onLockedNobleEmotionClick(emotionVo);
            return;
        }
        if (UserInfoUtils.INSTANCE.isLogin()) {
            if (operateListener != null && emotionVo != null) {
                operateListener.onEmotionClick(emotionVo);
                int sendType = emotionVo.getSendType();
                // Treated as interactive if either the emotion's own send type or the current
                // group's send type is interactive. For example, a plain-typed emotion inside an
                // interactive group still goes to selectedInteractiveEmotion.
                if (sendType == ExpressKeyBoardTab.SEND_TYPE_INTERACTIVE || (PhoneEmotionParser.getInstance().getGroupSendType(groupId) == ExpressKeyBoardTab.SEND_TYPE_INTERACTIVE)) {
                    operateListener.selectedInteractiveEmotion(emotionVo);
                } else {
                    SmileyVo smileyVo = new SmileyVo(emotionVo.getText(), emotionVo.getPicUrl());
                    operateListener.selectedSmileyVo(smileyVo);
                }
            }
        }
    }


    public final void onNoblePrivilegeClick(View v) {
        Tracker.onClick(v);
        if (operateListener != null) {
            operateListener.onNoblePrivilegeClick();
        }
    }

    public final void initContentLayoutManager() {
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        contentRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * The group counts as noble-exclusive as soon as any one of its emotions is noble-exclusive.
     */
    public void changeEmotionsGroup(String groupId) {
        this.groupId = groupId;
        List<EmotionShowInfo> emotions = PhoneEmotionParser.getInstance().getGroupEmotionList(groupId);
        int sendType = PhoneEmotionParser.getInstance().getGroupSendType(groupId);
        boolean interactiveMode = sendType == ExpressKeyBoardTab.SEND_TYPE_INTERACTIVE;
        boolean nobleExclusiveMode = false;
        for (EmotionShowInfo emotion : emotions) {
            if (emotion.isNobleExclusive()) {
                nobleExclusiveMode = true;
                break;
            }
        }
        // Interactive group: delete hidden, title shown, noble notice hidden. Noble group: delete
        // hidden, title and notice shown. Any other group: delete shown, title and notice hidden.
        deleteButton.setVisibility(interactiveMode || nobleExclusiveMode ? GONE : VISIBLE);
        groupTitle.setVisibility(interactiveMode || nobleExclusiveMode ? VISIBLE : GONE);
        noblePrivilegeView.setVisibility(nobleExclusiveMode ? VISIBLE : GONE);
        // An empty group, or an empty title on the first emotion, falls back to the default
        // interactive-emotion title string.
        String groupTitleStr = emotions.isEmpty() ? "" : emotions.get(0).getPTitle();
        groupTitle.setText(TextUtils.isEmpty(groupTitleStr) ? getContext().getString(com.hf.baselib.R.string.room_interactive_emotion_title) : groupTitleStr);

        spanCount = PhoneEmotionParser.getInstance().getGroupSpanCount(groupId);
        // The span count is only reset when it differs, so switching between groups with equal
        // counts leaves the layout manager untouched.
        if (gridLayoutManager.getSpanCount() != spanCount) {
            gridLayoutManager.setSpanCount(spanCount);
        }
        contentAdapter.setList(emotions);
    }

    /**
     * Passing true loads getSingleCommonTabList and false loads getExpressionTabList. Nothing
     * happens before initTabList has created the adapter.
     */
    public void setShowMode(boolean isPortrait) {
        if (tabsAdapter != null) {
            if (isPortrait) {
                tabsAdapter.setList(PhoneEmotionParser.getInstance().getSingleCommonTabList());
            } else {
                tabsAdapter.setList(PhoneEmotionParser.getInstance().getExpressionTabList());
            }
        }
    }

    /**
     * Reloads the tab list and keeps the current group, using the parser's initial group only when
     * groupId is empty.
     */
    public void refreshData() {
        setShowMode(false);
        changeEmotionsGroup(TextUtils.isEmpty(groupId)
            ? PhoneEmotionParser.getInstance().getInitialGroupId()
            : groupId);
    }

    /**
     * The level is stored here for click gating in onContentItemClick and also passed to the
     * adapter for display.
     */
    public void updateNoblePrivilege(int nobleLevel) {
        this.noblePrivilegeLevel = nobleLevel;
        contentAdapter.updateNobleLevel(nobleLevel);
    }

    public void setOnOperateListener(OnOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Changing the layout params alone has no visible effect until requestLayout triggers a new
     * layout pass.
     */
    public void setEmotionListHeight(int height) {
        contentRecyclerView.getLayoutParams().height = height;
        contentRecyclerView.requestLayout();
    }

    /**
     * Switches to the setShowMode(true) tab list and the initial group, dropping whatever group
     * was selected before.
     */
    public void disableExpress() {
        setShowMode(true);
        changeEmotionsGroup(PhoneEmotionParser.getInstance().getInitialGroupId());
    }

}

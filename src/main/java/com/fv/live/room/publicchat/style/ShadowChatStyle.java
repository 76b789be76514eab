/*
 * Sets up a chat item's appearance without touching its text: onStyle passes null, and
 * setTextContent never calls setText.
 */
package com.fv.live.room.publicchat.style;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.fv.live.room.R;
import com.hf.baselib.bean.RoomMsgBean;
import com.hf.baselib.bean.WrapRoomInfo;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.widget.DraweeTextView;

public class ShadowChatStyle implements IChatStyle {
    @Override
    public void onStyle(DraweeTextView draweeTextView, RoomMsgBean chatMessage, WrapRoomInfo wrapRoomInfo) {
        // The null text is ignored, so the view keeps its current text and only its appearance
        // changes.
        setTextContent(draweeTextView,null);
    }

    @Override
    public void setTextContent(DraweeTextView textView, CharSequence spanned) {
        textView.setSingleLine(false);
        textView.setEllipsize(null);
        textView.getPaint().setFakeBoldText(false);
        textView.setTextColor(Color.WHITE);
        // A zero radius removes any shadow left on the view.
        textView.setShadowLayer(0, 0, 0, 0);
        textView.setBackgroundResource(R.drawable.public_chat_item_default_backgroud);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_size_13));
        textView.setLineSpacing(DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_2), 1);
        textView.setMaxWidth(Integer.MAX_VALUE);
        textView.setPadding(DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_8), DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_3), DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_8), DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_3));
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // Unlike the other styles here, the item fills its parent's height rather than wrapping
        // its content.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(layoutParams);
    }
}

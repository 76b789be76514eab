/*
 * Drives a RecyclerView of gift-sending rows, each showing the sender's name and avatar, the gift
 * name, the gift image, a quantity badge and a serial-send counter. New lists come in through
 * updateDiffUtilResult, which computes a MyDiffUtil diff on an io thread. It holds each new list
 * back until at least 300ms have passed since the last one was applied, then swaps giftDatas and
 * dispatches the diff on the main thread. A full bind redraws every part of a row. A bind with a
 * payload redraws only the counter and the gift view.
 */
package com.fv.live.giftanim.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.giftanim.R;
import com.fv.live.giftanim.bean.GiftLayerData;
import com.fv.live.giftanim.bean.GiftLayerUtillCallBack;
import com.fv.live.giftanim.giftutils.GiftImageUtils;
import com.fv.live.giftanim.giftutils.GiftLayerDataSetUtils;
import com.fv.live.giftanim.giftutils.GiftLayerViewUtils;
import com.fv.live.giftanim.giftutils.RecyclingBitmapDrawable;
import com.hf.baselib.utils.CharacterUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.imageload.HFImageView;
import com.hf.imageload.attrs.RoundingParams;
import com.hf.sdk.func.mvvm.tools.RxLifecycleToolsKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GiftLayerItemAdapter extends RecyclerView.Adapter<GiftLayerItemAdapter.LayerViewHolder> {
    /**
     * Rows currently rendered; also the old list for the next diff, so it must change only through
     * setLayerGiftDatas, or diff positions stop matching the adapter.
     */
    public List<GiftLayerData> giftDatas = new ArrayList<>(2);
    /**
     * Subscription of the diff computation in flight; stored so a newer update can cancel it.
     */
    public Disposable disposable;
    /**
     * Wall-clock ms when a list was last applied; starting at 0 means the first update is never
     * delayed.
     */
    public long lastUpdateTime;
    public String keyOne;
    public String keyTwo;

    @NonNull
    @Override
    public LayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflateItemView(parent, R.layout.item_layer_view);
        return new LayerViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull LayerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        HFLog.e("giftlayer","onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled(@NonNull LayerViewHolder holder) {
        super.onViewRecycled(holder);
        HFLog.e("giftlayer","onViewRecycled");
        // A Runnable kept as a view tag is taken off that view's message queue, so it cannot fire
        // against a holder that is being reused for another row.
        if(holder.item_num.getTag() instanceof  Runnable){
            Runnable runnable = (Runnable) holder.item_num.getTag();
            holder.item_num.removeCallbacks(runnable);
        }
        if(holder.item_content.getTag() instanceof Runnable){
            Runnable runnable = (Runnable) holder.item_content.getTag();
            holder.item_content.removeCallbacks(runnable);
        }
        // Clears the gift view's tag so the next bind starts without state left by the previous
        // row.
        holder.item_gift.setTag(null);
    }

    @Override
    public void onBindViewHolder(@NonNull LayerViewHolder holder, int position) {
        HFLog.i("giftLayer","onBindViewHolder-----"+position);
        GiftLayerData item = giftDatas.get(position);
        bindFromInfo(holder,item);
        bindGiftView(holder,item);
        bindGiftNum(holder,item);
        // Passing true on a full bind sets the listener flag for the counter; the payload path
        // passes false.
        bindSerialNum(holder,item,true);
    }

    @Override
    public void onBindViewHolder(@NonNull LayerViewHolder holder, int position, @NonNull List<Object> payloads) {
        HFLog.i("giftLayer","onBindViewHolder-----payloads position="+position);
        // RecyclerView passes an empty payload list for a full rebind; a non-empty list means a
        // partial change, logged here as a consecutive send.
        if(payloads.isEmpty()){
            HFLog.i("giftLayer","onBindViewHolder-----payloads is empty");
            onBindViewHolder(holder,position);
        }else{
            HFLog.i("giftLayer","onBindViewHolder-----payloads not empty 连送");
            GiftLayerData item = giftDatas.get(position);
            // Only the counter and gift view change on a consecutive send; name, avatar and
            // quantity badge keep their earlier binding.
            bindSerialNum(holder,item,false);
            bindGiftView(holder,item);
        }
    }

    public GiftLayerItemAdapter(String key1,String key2){
        keyOne = key1;
        keyTwo = key2;
    }

    public final View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    }

    public final void bindGiftNum(LayerViewHolder holder, GiftLayerData item ) {
        CharacterUtils.Companion numUtils = CharacterUtils.Companion;
        // The || short-circuits, so parseInt runs only after isNumber accepts the text; for
        // example "1" or "abc" hides the badge, while "5" shows the rendered text "x5".
        if(!numUtils.isNumber(item.giftNum) || Integer.parseInt(item.giftNum) <= 1){
            holder.iv_num_gift.setVisibility(View.GONE);
            return;
        }

        holder.iv_num_gift.setVisibility(View.VISIBLE);
        BitmapDrawable numberDrawable = GiftImageUtils.getGiftNumberDrawable("x" + item.giftNum,100);
        // The badge is hidden when no drawable is produced or its bitmap is already recycled,
        // since Android throws when drawing a recycled bitmap.
        if(numberDrawable == null || numberDrawable.getBitmap() == null || numberDrawable.getBitmap().isRecycled()){
            holder.iv_num_gift.setVisibility(View.GONE);
        }else{
            holder.iv_num_gift.setVisibility(View.VISIBLE);
            holder.iv_num_gift.setImageDrawable(numberDrawable);
        }
    }

    public final void bindFromInfo(LayerViewHolder holder, GiftLayerData data) {
        holder.item_from_name.setText(String.format("%s",data.fromName));
        holder.item_gift_name.setText(String.format("%s","送"+ data.giftName));
        // A fresh RoundingParams on each bind forces the avatar to a circle whatever the previous
        // row set.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        holder.item_from_avatar.setRoundingParams(roundingParams);
        holder.item_from_avatar.setImageURI(data.fromAvatar);
        // The row's content container is resized to match the gift's grade.
        GiftLayerViewUtils.setGiftLayerViewSize(holder.item_content,data.grade);
    }

    public final void bindGiftView(LayerViewHolder holder, GiftLayerData item) {
        // Grade 1 shows a plain image URI in v6ImageView; every other grade hides it and hands
        // item_gift to setSvgaGiftLayer. Both views are resized on each path, so the hidden one
        // also matches the current grade.
        if(item.grade == 1){
            holder.item_gift.setVisibility(View.GONE);
            holder.v6ImageView.setVisibility(View.VISIBLE);
            GiftLayerViewUtils.setGiftViewSize(holder.v6ImageView,item.grade);
            GiftLayerViewUtils.setGiftViewSize(holder.item_gift,item.grade);
            holder.v6ImageView.setImageURI(item.giftUrl);
        }else{
            holder.item_gift.setVisibility(View.VISIBLE);
            holder.v6ImageView.setVisibility(View.GONE);
            GiftLayerViewUtils.setGiftViewSize(holder.v6ImageView,item.grade);
            GiftLayerViewUtils.setGiftViewSize(holder.item_gift,item.grade);
            GiftLayerDataSetUtils.setSvgaGiftLayer(item.grade,item.giftUrl,holder.item_gift);
        }
    }

    public final void bindSerialNum(LayerViewHolder holder, GiftLayerData item,boolean useDefaultListener) {
        HFLog.i("giftLayer","dataSerialNum="+item.serialNum);
        // A serial number of 0 or below hides the counter entirely.
        if(item.serialNum > 0){
            String content = "x" + item.serialNum;
            RecyclingBitmapDrawable sendNumber = GiftImageUtils.getGiftSendNumber(content,-1);
            if(sendNumber == null || sendNumber.getBitmap() == null || sendNumber.getBitmap().isRecycled()){
                holder.item_num.setVisibility(View.GONE);
                return;
            }
            // The level follows the digit count of serialNum: 7 gives 1, 42 gives 2, and 100 or
            // more gives 3. The starting value of 1 is replaced by every branch.
            int giftNumLevel = 1;
            if (item.serialNum >= 1 && item.serialNum < 10) {
                giftNumLevel = 1;
            } else if (item.serialNum >= 10 && item.serialNum < 100) {
                giftNumLevel = 2;
            } else {
                giftNumLevel = 3;
            }
            //设置资源并添加动画效果
            Bitmap bitmap = GiftLayerViewUtils.setNumViewSize(holder.item_num, sendNumber, giftNumLevel);
            if(bitmap == null || bitmap.isRecycled()){
                holder.item_num.setVisibility(View.GONE);
            }else{
                holder.item_num.setVisibility(View.VISIBLE);
                // The animation is set up with the same level and bitmap that the view then shows;
                // the listener flag is passed through from the caller.
                GiftLayerDataSetUtils.setSvgaGifNum(giftNumLevel, holder.item_num, bitmap,useDefaultListener);
                holder.item_num.setImageBitmap(bitmap);
            }

        }else{
            holder.item_num.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return giftDatas.size();
    }

    /**
     * Looks up the child views of item_layer_view once per holder so that binds don't repeat
     * findViewById.
     */
    public static class LayerViewHolder extends RecyclerView.ViewHolder {
        public HFImageView item_from_avatar;
        public RelativeLayout item_content;
        public TextView item_gift_name;
        public HFImageView item_num;
        public HFImageView item_gift;
        public HFImageView v6ImageView;
        public TextView item_from_name;
        public ImageView iv_num_gift;

        public LayerViewHolder(@NonNull View itemView) {
            super(itemView);
            item_from_avatar = itemView.findViewById(R.id.item_from_avatar);
            item_content = itemView.findViewById(R.id.item_layer_content);
            item_num = itemView.findViewById(R.id.item_layer_num);
            item_from_name = itemView.findViewById(R.id.item_from_name);
            item_gift_name = itemView.findViewById(R.id.item_gift_name);
            item_gift = itemView.findViewById(R.id.item_layer_gift);
            // The image view used only for grade-1 gifts.
            v6ImageView = itemView.findViewById(R.id.item_layer_gift1);
            iv_num_gift = itemView.findViewById(R.id.item_iv_gift_num);
        }
    }

    /**
     * The diff has to have been computed against the current contents of giftDatas. After the list
     * is replaced, dispatching the diff brings the adapter's positions in line with newDatas.
     */
    public void setLayerGiftDatas(List<GiftLayerData> newDatas,MyDiffUtil.DiffResult diffResult) {
        this.giftDatas.clear();
        this.giftDatas.addAll(newDatas);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Replaces the shown list with newDatas through a diff computed off the main thread. The
     * result is applied no sooner than 300ms after the previous update, and no later than the
     * owner's lifecycle allows.
     */
    public void updateDiffUtilResult(final List<GiftLayerData> newDatas, LifecycleOwner owner){
        // Cancels a computation still pending, so an older diff cannot be applied after this newer
        // one.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
            disposable = null;
        }

        Observable.create(new ObservableOnSubscribe<MyDiffUtil.DiffResult>() {
            @Override
            public void subscribe(ObservableEmitter<MyDiffUtil.DiffResult> emitter) throws Throwable {
                // The callback pairs the current giftDatas, as the old list, with newDatas, and is
                // read on the io thread.
                GiftLayerUtillCallBack callBack = new GiftLayerUtillCallBack(giftDatas,newDatas);
                MyDiffUtil.DiffResult result = MyDiffUtil.calculateDiff(callBack);
                // keep at least 300ms between two list updates
                long nowDiff = System.currentTimeMillis() - lastUpdateTime;
                // Example: if the last update landed 120ms ago, nowDiff is 120, so the thread
                // sleeps 180ms before emitting.
                if(nowDiff < 300){
                    long waitTime = 300-nowDiff;
                    HFLog.d("giftLayer", "delay set Data"+waitTime);
                    try {
                        Thread.sleep(waitTime);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag; the result is still emitted, only without
                        // the full wait.
                        Thread.currentThread().interrupt();
                    }
                }
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLifecycleToolsKt.bindLifecycle(owner))
                .subscribe(new Observer<MyDiffUtil.DiffResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that the next call to updateDiffUtilResult can dispose this
                        // subscription.
                        disposable = d;
                    }

                    @Override
                    public void onNext(MyDiffUtil.DiffResult diffResult) {
                        // The time is taken when the list is actually applied on the main thread,
                        // and it is the base for the next throttle check.
                        lastUpdateTime = System.currentTimeMillis();
                        setLayerGiftDatas(newDatas,diffResult);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

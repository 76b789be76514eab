/*
 * Shows either a get-code label or, in its place, a countdown in seconds. A tap on the label goes
 * to the listener with a callback and does not start the countdown itself, so counting begins only
 * when the listener calls startRunCountdown, for example once the code request succeeds. While
 * counting, taps are ignored. When the timer ends or the view leaves its window, the label comes
 * back.
 */
package com.hf.login.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hf.baselib.R;
import com.hf.usercenter.databinding.AuthorizationViewVerificationCodeBinding;

/**
 * 获取验证码按钮：点击"获取验证码"后把倒计时回调交给监听者，监听者在验证码发送成功后调用
 * startRunCountdown() 开始60秒倒计时，倒计时结束后显示"重新获取"
 */
public class GetVerificationCodeView extends LinearLayout {

    /**
     * Sixty seconds in all, with an update each second; the first value shown is their quotient,
     * 60000 / 1000 = 60.
     */
    private static final long COUNTDOWN_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    /**
     * 开始倒计时
     */
    public interface RunCountdownCallback {
        void startRunCountdown();
    }

    /**
     * 点击获取验证码
     */
    public interface OnGetVerificationCodeListener {
        void onGetVerificationCode(RunCountdownCallback callback);
    }

    private final AuthorizationViewVerificationCodeBinding binding;
    private OnGetVerificationCodeListener listener;
    private CountDownTimer countDownTimer;
    /**
     * True from startCountdown until resetCountdown; the click handler checks it so no second
     * request can be made during a countdown.
     */
    private boolean counting = false;

    /**
     * The same callback instance is handed to the listener on every tap; calling it again restarts
     * the countdown from 60.
     */
    private final RunCountdownCallback runCountdownCallback = this::startCountdown;

    public GetVerificationCodeView(@NonNull Context context) {
        this(context, null);
    }

    public GetVerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GetVerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AuthorizationViewVerificationCodeBinding.inflate(LayoutInflater.from(context), this, true);
        binding.idTvCountdown.setVisibility(View.GONE);
        binding.idTvGetVerificationCode.setVisibility(View.VISIBLE);
        binding.idTvGetVerificationCode.setOnClickListener(v -> {
            if (!counting && listener != null) {
                listener.onGetVerificationCode(runCountdownCallback);
            }
        });
    }

    public void setOnGetVerificationCodeListener(OnGetVerificationCodeListener listener) {
        this.listener = listener;
    }

    private void startCountdown() {
        // A timer still running is cancelled so two timers never write to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counting = true;
        binding.idTvGetVerificationCode.setVisibility(View.GONE);
        binding.idTvCountdown.setVisibility(View.VISIBLE);
        // The start value is set at once so the label shows no stale text before the first tick.
        binding.idTvCountdown.setText(COUNTDOWN_MILLIS / INTERVAL_MILLIS + "s");
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: with 59,400 ms left the label shows "59s".
                binding.idTvCountdown.setText(millisUntilFinished / INTERVAL_MILLIS + "s");
            }

            @Override
            public void onFinish() {
                resetCountdown();
                // After the first countdown the label shows the retry text instead of its first
                // text, and keeps it.
                binding.idTvGetVerificationCode.setText(R.string.get_verify_again);
            }
        }.start();
    }

    private void resetCountdown() {
        counting = false;
        binding.idTvCountdown.setVisibility(View.GONE);
        binding.idTvGetVerificationCode.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the timer keeps it from updating a view that is off screen; the reset lets a
        // reattached view take taps again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        resetCountdown();
    }
}

/*
 * Bottom-anchored, full-width dialog for typing a short message. A counter shows the typed length
 * against maxNumber, and the confirm button hands the trimmed text to an OnTextSendListener, then
 * clears the field and dismisses. The constructor runs initViews, which sets the content and finds
 * the views, before initWindow sizes the window, so the view fields are filled before any setter
 * is called. show and showMsg open the dialog and then focus the input and request the soft
 * keyboard. dismiss can be reached from the button, the Done action, a container tap or Back, and
 * it hides the keyboard and resets keyboardHeight.
 */
package com.hf.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.R;

public class InputTextMsgDialog extends AppCompatDialog {

    public EditText inputEditText;
    public TextView confirmBtn;
    public Context context;
    public OnTextSendListener sendListener;
    public InputMethodManager imm;
    public TextView countText;
    /**
     * Updated by the container's layout listener on each layout pass and reset to 0 in dismiss.
     */
    public int keyboardHeight = 0;
    /**
     * Character limit used by the counter and both send paths. Change it through setMaxNumber so
     * the counter label is reset as well.
     */
    public int maxNumber = 200;

    /**
     * initViews must run before initWindow and before any public setter, since those use the views
     * it looks up.
     */
    public InputTextMsgDialog(@NonNull Context context) {
        super(context, R.style.dialog_center);
        this.context = context;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        initViews();
        initWindow();
    }

    private void initWindow() {
        // Pins the dialog to the bottom at full width and wrap-content height, and asks for the
        // soft keyboard to be visible when the window gets focus.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initViews() {
        setContentView(R.layout.dialog_input_text_msg);
        inputEditText = findViewById(R.id.et_input_message);
        countText = findViewById(R.id.tv_test);
        LinearLayout linearLayout = findViewById(R.id.constraintLayout_inputdlg_view);
        inputEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length with spaces included. For example, 205
                // characters with maxNumber 200 gives "205/200" and the over-limit colour. The
                // confirm button checks the trimmed length instead, so trailing spaces can push
                // the counter past the limit while sending still succeeds.
                countText.setText( s.length()+"/"+(maxNumber));
                if (s.length()>maxNumber) {
                    countText.setTextColor(context.getResources().getColor(R.color.color_121212));
                }else{
                    countText.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        });

        confirmBtn = findViewById(R.id.confrim_btn);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The text is trimmed before both checks, so input made only of spaces counts as
                // empty and shows the enter-text toast.
                String s = inputEditText.getText().toString().trim();
                if(s.length()>maxNumber){
                    Toast.makeText(context,"超过最大字数限制",Toast.LENGTH_LONG).show();
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    // sendListener must be set through setmOnTextSendListener before the user can
                    // send non-empty text. It is called before the field is cleared and the dialog
                    // closed.
                    sendListener.onTextSend(s);
                    imm.showSoftInput( inputEditText, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow( inputEditText.getWindowToken(), 0);
                    inputEditText.setText("");
                    dismiss();
                } else {
                    Toast.makeText(context, "请输入文字" , Toast.LENGTH_LONG).show();
                }
                inputEditText.setText(null);
            }
        });

        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, and the ENTER constant, check the untrimmed length and then close the
                // dialog. This path does not call sendListener. Returning true consumes the
                // action.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if(inputEditText.getText().length()>maxNumber){
                            Toast.makeText(context,"超过最大字数限制",Toast.LENGTH_LONG).show();
                        }else{
                            if (inputEditText.getText().length() > 0) {
                                imm.hideSoftInputFromWindow( inputEditText.getWindowToken(), 0);
                                dismiss();

                            } else {
                                Toast.makeText(context, "请输入文字" , Toast.LENGTH_LONG).show();
                            }
                        }
                        return true;
                    // Back as an action id closes the dialog but returns false, so the event is
                    // not marked as handled.
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return false;
                }
                return false;
            }
        });

        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Log.d("My test", "onKey " + keyEvent.getCharacters());
               return false;
            }
        });
        linearLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // Keyboard height is the root view height minus the bottom of the visible display
                // frame. For example, a 2000px root with the visible frame ending at 1200 gives
                // 800.
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // 获取键盘高度
                int h = screenHeight - r.bottom;
                keyboardHeight = h;
            }
        });
        // A tap landing on the container hides the keyboard and closes the dialog.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                imm.hideSoftInputFromWindow( inputEditText.getWindowToken(), 0);
                dismiss();
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A repeat count of 0 closes the dialog only on the first Back event, not on key
                // repeats. Returning false lets the dialog's default Back handling still run.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
                    InputTextMsgDialog.this.dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        keyboardHeight=0;
        if(imm!=null){
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }

    }

    public void setBtnText(String sendText){
        confirmBtn.setText(sendText);
    }
    public void setHint(String hint){
        inputEditText.setHint(hint);
    }


    @SuppressLint("SetTextI18n")
    public void setMaxNumber(int maxNumber){
        this.maxNumber = maxNumber;
        countText.setText("0/"+maxNumber);
    }

    public void setmOnTextSendListener(OnTextSendListener listener){
        sendListener = listener;
    }

    public interface OnTextSendListener{
        void onTextSend(String msg);
    }



    /**
     * Focus is requested first because the input method only shows for a focused view. Nothing
     * happens while imm is null.
     */
    public void showKeyBoard(View view)
    {
        if(imm!=null)
        {
            view.requestFocus();
            imm.showSoftInput(view,0);
        }
    }



    /**
     * A non-empty oldText replaces the hint, not the text. A null oldText throws at equals.
     */
    public void showMsg(String oldText) {
        super.show();
        if(!oldText.equals("")){
            inputEditText.setHint(oldText);
        }
        showKeyBoard(inputEditText);
    }

    @Override
    public void show(){
        super.show();
        showKeyBoard(inputEditText);
    }

}

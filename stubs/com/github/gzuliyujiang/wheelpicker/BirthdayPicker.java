// Stand-in for AndroidPicker's BirthdayPicker (com.github.gzuliyujiang): a bottom dialog of date wheels that reports the picked date.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class BirthdayPicker extends ModalDialog {

    private DateWheelLayout dateWheelLayout;
    private OnDatePickedListener onDatePickedListener;

    public BirthdayPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView(Activity activity) {
        dateWheelLayout = new DateWheelLayout(activity);
        return dateWheelLayout;
    }

    /** A birthday lies in the last 100 years; today is picked unless the app sets another default. */
    @Override
    protected void initData() {
        DateEntity today = DateEntity.today();
        dateWheelLayout.setRange(DateEntity.target(today.getYear() - 100, 1, 1), today, today);
    }

    @Override
    protected void onOk() {
        if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(dateWheelLayout.getSelectedYear(), dateWheelLayout.getSelectedMonth(),
                    dateWheelLayout.getSelectedDay());
        }
    }

    public final DateWheelLayout getWheelLayout() {
        return dateWheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }
}

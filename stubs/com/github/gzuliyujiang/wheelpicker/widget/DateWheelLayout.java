// Stand-in for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang): linked year, month and day wheels within a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearWheel = wheel(context);
        monthWheel = wheel(context);
        dayWheel = wheel(context);
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (resetWhenLinkage) {
                monthWheel.setValue(1);
                dayWheel.setValue(1);
            }
            changeMonthRange();
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (resetWhenLinkage) {
                dayWheel.setValue(1);
            }
            changeDayRange();
        });
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 10, 1, 1), DateEntity.target(today.getYear() + 10, 12, 31), today);
    }

    private NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return picker;
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        if (startValue == null) {
            startValue = DateEntity.today();
        }
        if (endValue == null) {
            endValue = DateEntity.target(startValue.getYear() + 30, 12, 31);
        }
        if (endValue.toValue() < startValue.toValue()) {
            throw new IllegalArgumentException("Ensure the start date is less than the end date");
        }
        this.startValue = startValue;
        this.endValue = endValue;
        yearWheel.setMinValue(startValue.getYear());
        yearWheel.setMaxValue(endValue.getYear());
        DateEntity selected = defaultValue;
        if (selected == null || selected.toValue() < startValue.toValue()) {
            selected = startValue;
        } else if (selected.toValue() > endValue.toValue()) {
            selected = endValue;
        }
        yearWheel.setValue(selected.getYear());
        changeMonthRange();
        monthWheel.setValue(selected.getMonth());
        changeDayRange();
        dayWheel.setValue(selected.getDay());
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    private void changeMonthRange() {
        int year = yearWheel.getValue();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        int keep = Math.max(min, Math.min(max, monthWheel.getValue()));
        monthWheel.setMinValue(min);
        monthWheel.setMaxValue(max);
        monthWheel.setValue(keep);
        changeDayRange();
    }

    private void changeDayRange() {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = (year == startValue.getYear() && month == startValue.getMonth()) ? startValue.getDay() : 1;
        int max = (year == endValue.getYear() && month == endValue.getMonth()) ? Math.min(days, endValue.getDay()) : days;
        int keep = Math.max(min, Math.min(max, dayWheel.getValue()));
        dayWheel.setMinValue(min);
        dayWheel.setMaxValue(max);
        dayWheel.setValue(keep);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }
}

// Stand-in for AndroidPicker's OnDatePickedListener (com.github.gzuliyujiang): told the picked date.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}

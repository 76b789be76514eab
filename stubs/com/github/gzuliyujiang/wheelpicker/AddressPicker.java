// Stand-in for AndroidPicker's AddressPicker (com.github.gzuliyujiang): province, city and county wheels over the app's china_address.json asset; reports the pick.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends ModalDialog {

    /** Asset read for the address data: [{code,name,city:[{code,name,area:[{code,name}]}]}]. */
    private static final String ADDRESS_ASSET = "china_address.json";

    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;
    private int addressMode = AddressMode.PROVINCE_CITY_COUNTY;
    private final List<ProvinceEntity> provinces = new ArrayList<>();
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = wheel(activity, layout);
        cityWheel = wheel(activity, layout);
        countyWheel = wheel(activity, layout);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties());
        return layout;
    }

    private static NumberPicker wheel(Activity activity, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return picker;
    }

    public void setAddressMode(@AddressMode int addressMode) {
        this.addressMode = addressMode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    @Override
    protected void initData() {
        provinces.clear();
        provinces.addAll(loadAddress());
        provinceWheel.setVisibility(addressMode == AddressMode.CITY_COUNTY ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(addressMode == AddressMode.PROVINCE_CITY ? View.GONE : View.VISIBLE);
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).provideText();
        }
        fill(provinceWheel, names);
        fillCities();
    }

    private List<ProvinceEntity> loadAddress() {
        List<ProvinceEntity> list = new ArrayList<>();
        try (InputStream in = getContext().getAssets().open(ADDRESS_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(p.optString("code"));
                province.setName(p.optString("name"));
                JSONArray cities = p.optJSONArray("city");
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    city.setCode(c.optString("code"));
                    city.setName(c.optString("name"));
                    JSONArray areas = c.optJSONArray("area");
                    for (int k = 0; areas != null && k < areas.length(); k++) {
                        JSONObject a = areas.getJSONObject(k);
                        CountyEntity county = new CountyEntity();
                        county.setCode(a.optString("code"));
                        county.setName(a.optString("name"));
                        city.getCountyList().add(county);
                    }
                    province.getCityList().add(city);
                }
                list.add(province);
            }
        } catch (Exception e) {
            // Without the asset the wheels stay empty and nothing can be picked.
            list.clear();
        }
        return list;
    }

    private static void fill(NumberPicker wheel, String[] names) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        if (names.length > 0) {
            wheel.setDisplayedValues(names);
        }
        wheel.setValue(0);
    }

    private ProvinceEntity selectedProvince() {
        int index = provinceWheel.getValue();
        return index < provinces.size() ? provinces.get(index) : null;
    }

    private CityEntity selectedCity() {
        ProvinceEntity province = selectedProvince();
        if (province == null) {
            return null;
        }
        int index = cityWheel.getValue();
        return index < province.getCityList().size() ? province.getCityList().get(index) : null;
    }

    private CountyEntity selectedCounty() {
        CityEntity city = selectedCity();
        if (city == null) {
            return null;
        }
        int index = countyWheel.getValue();
        return index < city.getCountyList().size() ? city.getCountyList().get(index) : null;
    }

    private void fillCities() {
        ProvinceEntity province = selectedProvince();
        List<CityEntity> cities = province == null ? new ArrayList<>() : province.getCityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).provideText();
        }
        fill(cityWheel, names);
        fillCounties();
    }

    private void fillCounties() {
        CityEntity city = selectedCity();
        List<CountyEntity> counties = city == null ? new ArrayList<>() : city.getCountyList();
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).provideText();
        }
        fill(countyWheel, names);
    }

    @Override
    protected void onOk() {
        ProvinceEntity province = selectedProvince();
        CityEntity city = selectedCity();
        CountyEntity county = selectedCounty();
        if (onAddressPickedListener == null || province == null || city == null) {
            return;
        }
        if (county == null && addressMode == AddressMode.PROVINCE_CITY_COUNTY) {
            return;
        }
        onAddressPickedListener.onAddressPicked(province, city, county);
    }
}

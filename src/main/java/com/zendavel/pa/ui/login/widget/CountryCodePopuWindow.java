/*
 * Loads a country-code list from a JSON asset, shows each entry's description in a number picker
 * inside a popup, and hands the code at the picked position to a listener on confirm. Construction
 * reads and parses the asset into a description array and a parallel code list, then inflates the
 * layout and configures the picker. The picker's change callback updates a stored index that the
 * confirm handler reads. Divider color and height are changed by reflection on NumberPicker's
 * private fields.
 */
package com.zendavel.pa.ui.login.widget;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.zendavel.pa.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryCodePopuWindow extends PopupWindow {

    /**
     * Parallel to the displayed descriptions: entry i is the code for picker value i.
     */
    private List<String> code;
    /**
     * Starts at 0, the picker's minimum, so confirming without scrolling returns the first code.
     */
    private int countryCodeIndex = 0;
    private OnCountryCodePopuWindowListener mCountryCodePopuWindowListener;

    public CountryCodePopuWindow(Activity mActivity, int width, int height, boolean focusable) {
        initView(mActivity, width, height, focusable);
    }

    private void initView(Activity mActivity, int width, int height, boolean focusable) {
        String[] countryCodes = null;
        String json = getJson("countrycode.json", mActivity);
        countryCodes = initData(json);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.item_country_code_picker, null);
        setAnimationStyle(R.style.popwindow_anim_style);
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
        // When parsing fails, the picker stays unconfigured and neither button gets a click
        // listener.
        if (countryCodes != null) {
            ResizeEditTextNumberPicker numberPicker = contentView.findViewById(R.id.number_picker);
            numberPicker.setDisplayedValues(countryCodes);
            numberPicker.setMinValue(0);
            // The range is the array's index range, e.g. three entries give 0 to 2, so every value
            // indexes both the descriptions and the code list.
            numberPicker.setMaxValue(countryCodes.length - 1);
            numberPicker.setWrapSelectorWheel(false);
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values change only by scrolling.
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> countryCodeIndex = newVal);
            setNumberPickerDividerColor(numberPicker, mActivity);
            setNumberPickerLineHeight(numberPicker);
            setPopuwindowEvent(contentView);
        }
    }

    private void setPopuwindowEvent(View contentView) {
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mCountryCodePopuWindowListener != null)
                mCountryCodePopuWindowListener.popuWindowCancel();
        });
        contentView.findViewById(R.id.tv_comfirm).setOnClickListener(v -> {
            // Sends the code at the current index, or an empty string when the code list is null
            // or empty; nothing happens when no listener is set.
            if (mCountryCodePopuWindowListener != null)
                mCountryCodePopuWindowListener.popuWindowComfirm(code != null && code.size() > 0 ? code.get(countryCodeIndex) : "");
        });
    }

    public void setOnCountryCodePopuWindowListener(OnCountryCodePopuWindowListener mCountryCodePopuWindowListener) {
        this.mCountryCodePopuWindowListener = mCountryCodePopuWindowListener;
    }

    public interface OnCountryCodePopuWindowListener {
        void popuWindowCancel();

        void popuWindowComfirm(String countryCode);
    }

    /**
     * 从assets文件夹中读取国家区号数据
     */
    private String getJson(String fileName, Activity mActivity) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = mActivity.getAssets();
            // Lines are joined without separators, which JSON tolerates; on an IOException
            // whatever was read so far is returned, and an empty result then fails JSON parsing in
            // initData.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private String[] initData(String json) {
        String[] arr = null;
        try {
            JSONObject data = new JSONObject(json);
            // The root must be an object whose "countrycode" value is re-parsed as an array; each
            // element needs "desc" and "code" strings.
            String countryCode = data.getString("countrycode");
            JSONArray jsonArray = new JSONArray(countryCode);
            int len = jsonArray.length();
            arr = new String[len];
            code = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                JSONObject countryInfo = jsonArray.getJSONObject(i);
                arr[i] = countryInfo.getString("desc");
                code.add(countryInfo.getString("code"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON error discards the whole display array, so the caller skips picker setup.
            arr = null;
        }
        return arr;
    }

    public void setNumberPickerDividerColor(NumberPicker picker, Activity mActivity) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            // The private field is found by name; if it is absent the loop ends and the divider
            // keeps its default color.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    //设置分割线的颜色值
                    pf.set(picker, new ColorDrawable(mActivity.getResources().getColor(R.color.mobile_register_input_text_hint)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Only the first matching field is set.
                break;
            }
        }
    }

    public void setNumberPickerLineHeight(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    //设置分割线的高
                    int result = 1;
                    // The value 1 is written as is, with no density conversion; a missing field or
                    // failed write only logs.
                    pf.set(picker, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}

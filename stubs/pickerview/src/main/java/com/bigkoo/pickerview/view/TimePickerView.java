// Stand-in for Android-PickerView 4.x: a time picker dialog made of NumberPickers, one per shown field.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * The caller's layout (setLayoutRes) sits above a divider and the wheels. The wheels start at the
 * current time and keep their position between shows; fields whose wheel is hidden keep the start
 * value. returnData() hands the wheels' time to the OnTimeSelectListener.
 */
public class TimePickerView {

    private static final int YEAR_START = 1900;
    private static final int YEAR_END = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final Calendar mStart = Calendar.getInstance();
    /** One wheel per field, null where the field is hidden. */
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Dialog mDialog;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        Context context = options.context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        // Here the divider colour paints a one-pixel line between the caller's layout and the
        // wheels; in Android-PickerView it colours the lines around each wheel's selected row,
        // which this stub leaves as NumberPicker draws them.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                mWheels[i] = newWheel(context, i);
                wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (options.centerLabel) {
                    TextView label = new TextView(context);
                    label.setText(options.labels[i]);
                    wheels.addView(label);
                }
            }
        }
        root.addView(wheels);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
    }

    private NumberPicker newWheel(Context context, final int index) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        int min = min(index);
        int max = index == 2 ? mStart.getActualMaximum(Calendar.DAY_OF_MONTH) : max(index);
        setRange(wheel, index, min, max);
        wheel.setValue(startValue(index));
        wheel.setWrapSelectorWheel(mOptions.cyclic);
        if (index == 0 || index == 1) {
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDayRange();
                }
            });
        }
        return wheel;
    }

    private static int min(int index) {
        return index == 0 ? YEAR_START : (index <= 2 ? 1 : 0);
    }

    private static int max(int index) {
        switch (index) {
            case 0: return YEAR_END;
            case 1: return 12;
            case 3: return 23;
            default: return 59;
        }
    }

    private int startValue(int index) {
        int value = mStart.get(FIELDS[index]);
        return index == 1 ? value + 1 : value;
    }

    /** Without a centre label each value carries its unit, e.g. "2024年". */
    private void setRange(NumberPicker wheel, int index, int min, int max) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (!mOptions.centerLabel) {
            String[] shown = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                shown[v - min] = (v < 10 && index > 0 ? "0" + v : String.valueOf(v)) + mOptions.labels[index];
            }
            wheel.setDisplayedValues(shown);
        }
    }

    /** The day wheel follows the chosen month's length. */
    private void updateDayRange() {
        NumberPicker day = mWheels[2];
        if (day == null) {
            return;
        }
        int value = day.getValue();
        int max = monthCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, 2, 1, max);
        day.setValue(Math.min(value, max));
        day.setWrapSelectorWheel(mOptions.cyclic);
    }

    private Calendar monthCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, value(0));
        c.set(Calendar.MONTH, value(1) - 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    private int value(int index) {
        return mWheels[index] != null ? mWheels[index].getValue() : startValue(index);
    }

    private Date getTime() {
        Calendar c = monthCalendar();
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(2), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, value(3));
        c.set(Calendar.MINUTE, value(4));
        c.set(Calendar.SECOND, value(5));
        return c.getTime();
    }

    /** Delivers the wheels' current time to onTimeSelect (with no clicked view). */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(getTime(), null);
        }
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        // With isDialog(false) this stub still uses a Dialog, moved to the bottom of the screen
        // and stretched to full width; Android-PickerView instead lays its view over the
        // activity's decor view in that mode.
        if (window != null && !mOptions.dialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}

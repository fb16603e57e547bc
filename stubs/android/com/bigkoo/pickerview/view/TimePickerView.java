// Stand-in for Android-PickerView's TimePickerView: wheels for the chosen fields of year, month,
// day, hour, minute and second, kept within the range dates; confirming reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar start;
    private final Calendar end;
    /** The chosen value of each field (month 0-based, as Calendar keeps it). */
    private final int[] values = new int[6];
    /** The value shown first on each wheel. */
    private final int[] mins = new int[6];
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
            if (options.type[i]) {
                final int field = i;
                wheels[i] = addWheel(options.labels[i]);
                wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        values[field] = mins[field] + index;
                        updateRanges(field + 1);
                    }
                });
            }
        }
        updateRanges(0);
    }

    /**
     * From field `from` on, limits each field to what the range dates allow given the fields above
     * it, moves its value into that span and refills its wheel.
     */
    private void updateRanges(int from) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start.get(FIELDS[j]);
                atEnd &= values[j] == end.get(FIELDS[j]);
            }
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(values[0], values[1], 1);
            int min = atStart ? start.get(FIELDS[i]) : month.getActualMinimum(FIELDS[i]);
            int max = atEnd ? end.get(FIELDS[i]) : month.getActualMaximum(FIELDS[i]);
            values[i] = Math.max(min, Math.min(max, values[i]));
            mins[i] = min;
            if (wheels[i] != null) {
                List<String> texts = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    texts.add(String.valueOf(FIELDS[i] == Calendar.MONTH ? v + 1 : v));
                }
                wheels[i].setAdapter(new ArrayWheelAdapter<>(texts));
                wheels[i].setCurrentItem(values[i] - min);
            }
        }
    }

    @Override
    protected void returnData(View confirm) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        options.timeSelectListener.onTimeSelect(chosen.getTime(), confirm);
    }
}

// Stand-in for Android-PickerView's OptionsPickerView: up to three linked wheels (e.g. province,
// its cities, that city's areas); confirming reports the three chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        // This stub always builds all three wheels, whereas the library hides the second or third
        // wheel when its option list is null.
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel3 = addWheel(null);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond();
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird();
            }
        });
    }

    /**
     * options2Items.get(i) belongs to option i of the first wheel, options3Items.get(i).get(j) to
     * option j of the second.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        fillSecond();
    }

    private void fillSecond() {
        int i = wheel1.getCurrentItem();
        wheel2.setAdapter(new ArrayWheelAdapter<>(i < items2.size() ? items2.get(i) : Collections.emptyList()));
        fillThird();
    }

    private void fillThird() {
        int i = wheel1.getCurrentItem();
        int j = wheel2.getCurrentItem();
        List<?> areas = i < items3.size() && j < items3.get(i).size() ? items3.get(i).get(j) : Collections.emptyList();
        wheel3.setAdapter(new ArrayWheelAdapter<>(areas));
    }

    @Override
    protected void returnData(View confirm) {
        // This stub calls the listener without a null check, whereas the library skips the call
        // when no listener is set.
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                wheel3.getCurrentItem(), confirm);
    }
}

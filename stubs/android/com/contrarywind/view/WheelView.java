// Stand-in for Android-PickerView's WheelView (com.contrarywind.view.WheelView): here a plain
// vertical list of the adapter's items; tapping an item makes it the current one (shown in the
// centre colour) and tells the listener. Items that are IPickerViewData show getPickerViewText().
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;

public class WheelView extends ListView {

    private WheelAdapter<?> adapter;
    private com.contrarywind.listener.OnItemSelectedListener listener;
    private int currentItem;
    private float textSize = 18;
    private int textColorCenter = 0xFF2A2A2A;

    private final BaseAdapter rows = new BaseAdapter() {
        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getItemsCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView == null ? new TextView(getContext()) : (TextView) convertView;
            Object item = getItem(position);
            row.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            row.setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            row.setPadding(0, pad, 0, pad);
            row.setTextSize(textSize);
            row.setTextColor(position == currentItem ? textColorCenter : 0xFFA8A8A8);
            return row;
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(rows);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentItem(position);
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
    }

    /** Shows the given items with the first one current. */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        rows.notifyDataSetChanged();
        setSelection(0);
    }

    /** A list does not wrap around; every caller asks for a non-cyclic wheel. */
    public void setCyclic(boolean cyclic) {
    }

    /** Text size of the items, in sp. */
    public void setTextSize(float size) {
        textSize = size;
        rows.notifyDataSetChanged();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        rows.notifyDataSetChanged();
    }

    // Named in full: inside a ListView the simple name means AdapterView's own listener type.
    public void setOnItemSelectedListener(com.contrarywind.listener.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes the item current and scrolls it into view, without telling the listener. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        rows.notifyDataSetChanged();
        setSelection(currentItem);
    }
}

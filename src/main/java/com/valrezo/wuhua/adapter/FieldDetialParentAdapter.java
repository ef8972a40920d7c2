/*
 * Builds one column per time-slot group: the group name on top, then a cell for each slot,
 * inflated fresh on every bind. Each cell's label and colours come from the slot's flags, and a
 * tap reports the group index and the slot index to the listener set through setOnChildClickItem.
 * The adapter itself never changes slot state, so for a tap to change the display the listener has
 * to update the beans and rebind.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.bean.FieldDetailListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc： 预约表：每组时段一列，格子分可预约、已选、已预约、不可选四种状态
 */
public class FieldDetialParentAdapter extends BaseQuickAdapter<FieldDetailListBean.DataBeanX.TimeSlotBean, BaseViewHolder> {

    /**
     * Receives the column's index within getData() and the slot's index within that column's data
     * list.
     */
    public interface OnChildItemClick {
        void OnChildClickItem(int groupPosition, int childPosition);
    }

    private Context context;
    /**
     * Null until it is set; taps made before then are ignored.
     */
    private OnChildItemClick onChildItemClick;

    public FieldDetialParentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FieldDetailListBean.DataBeanX.TimeSlotBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setOnChildClickItem(OnChildItemClick onChildItemClick) {
        this.onChildItemClick = onChildItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, FieldDetailListBean.DataBeanX.TimeSlotBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // indexOf relies on equals, which the bean doesn't override, so this finds the position of
        // this exact object.
        final int group = getData().indexOf(item);
        LinearLayout slots = helper.getView(R.id.lly_slots);
        // Holders are recycled, so the old cells are cleared first; otherwise a rebound column
        // would keep its previous cells and add new ones after them.
        slots.removeAllViews();
        for (int i = 0; i < item.getData().size(); i++) {
            FieldDetailListBean.DataBeanX.TimeSlotBean.DataBean slot = item.getData().get(i);
            TextView cell = (TextView) LayoutInflater.from(context).inflate(R.layout.item_field_slot, slots, false);
            // Flags are checked in priority order: reserved beats not selectable, which beats
            // checked. For example, a slot with both is_reserved and check true still shows 已预约.
            if (slot.isIs_reserved()) {
                cell.setText("已预约");
                cell.setBackgroundColor(Color.GRAY);
                cell.setTextColor(Color.WHITE);
            } else if (!slot.isCan_select()) {
                cell.setText("不可选");
                cell.setBackgroundColor(Color.LTGRAY);
            } else if (slot.isCheck()) {
                cell.setText("已选");
                cell.setBackgroundColor(context.getResources().getColor(R.color.colorAppMain));
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setText("可预约");
            }
            // Copied into a final local so each listener keeps its own slot index.
            final int child = i;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildItemClick != null) {
                        onChildItemClick.OnChildClickItem(group, child);
                    }
                }
            });
            slots.addView(cell);
        }
    }
}

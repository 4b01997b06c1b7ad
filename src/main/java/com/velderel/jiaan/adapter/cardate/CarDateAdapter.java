/*
 * Renders a calendar's day cells for a RecyclerView, choosing text, colours, backgrounds and
 * clickability from each DateEntity's type code. Binding stores the entity's parent position and
 * the adapter position as view tags. The holder's click handler reads those tags back and passes
 * them to a listener held in a static field, so the listener set on any instance is the one every
 * instance calls. Because cells are recycled, each bind first resets clickability, description
 * visibility and strike-through before the type branch styles the cell.
 */
package com.velderel.jiaan.adapter.cardate;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderel.jiaan.R;
import com.velderel.jiaan.model.DateEntity;

import java.util.List;

public class CarDateAdapter extends RecyclerView.Adapter<CarDateAdapter.DateViewHolder> {

    private Context context;
    private List<DateEntity> list;
    /**
     * Static, so calling setClickListener on one adapter replaces the listener for every
     * CarDateAdapter and all of its holders.
     */
    private static OnDateClickListener clickListener;

    public CarDateAdapter(Context context, List<DateEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CarDateAdapter.DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_date_day, parent,false);
        DateViewHolder dateViewHolder = new DateViewHolder(convertView);
        return dateViewHolder;
    }

    @Override
    public void onBindViewHolder(CarDateAdapter.DateViewHolder holder, int position) {
        DateEntity de = list.get(position);
        // Both positions are stored on the view, so the holder's click handler can report them
        // without holding a reference to the adapter.
        holder.itemView.setTag(R.id.tag_parent_pos,de.getParentPos());
        holder.itemView.setTag(R.id.tag_pos,position);

        // a date value of 77 marks today
        int date = de.getDate();
        final int type = de.getType();
        // A recycled holder may keep settings from an earlier type 1, 4 or 9 cell, so these three
        // are restored before any styling.
        holder.itemView.setClickable(true);
        holder.mTvDesc.setVisibility(View.VISIBLE);
        holder.mTvDate.setPaintFlags(holder.mTvDate.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Type 1 is a blank filler cell that cannot be clicked and shows no date or description.
        if (type == 1) {
            holder.mTvDate.setText("");
            holder.mTvDesc.setText("");
            holder.itemView.setClickable(false);
            holder.mTvDate.setBackgroundColor(context.getResources().getColor(R.color.selectcolor));
        } else if (type == 0) {
            // Type 0 is an ordinary selectable day; today shows a single character instead of its
            // number and takes a different colour resource.
            holder.mTvDate.setText(date == 77 ? "今" :String.valueOf(de.getDate()));
            //可选日期字体颜色
            holder.mTvDate.setTextColor(ContextCompat.getColor(context, date == 77 ? R.color.setting2_color : R.color.black_2c));
            holder.mTvDesc.setText(de.getDesc());
            holder.mTvDate.setPaintFlags(holder.mTvDate.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // An isCanUse value of 10 gets a different background from every other value.
            if(de.getIsCanUse() == 10){
                holder.mTvDate.setBackgroundResource(R.drawable.vcd_be_day_halfdle_bj);
            } else {
                holder.mTvDate.setBackgroundResource(R.drawable.vcd_be_day_everydle_bj);
            }
            //节日字体颜色
            if (de.getIsfestival() == 1) {
                // Festival days override the colour set above, so this check must stay after the
                // default colour assignment.
                holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.color_red));
                holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.color_red));
            }
        } else if (type == 3) {
            // A picked (offered) day: white on the selected mark, not crossed out like type 4.
            holder.mTvDate.setText(date == 77 ? "今" : String.valueOf(de.getDate()));
            holder.mTvDesc.setText(de.getDesc());
            holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.black_b2));
            holder.mTvDate.setBackgroundResource(R.drawable.state_selected);
            holder.mTvDate.setPaintFlags(holder.mTvDate.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (type == 4) {
            // Type 4 is an unavailable day: it cannot be clicked, its number is greyed and struck
            // through, and its description is hidden.
            holder.mTvDate.setText(date == 77 ? "今" : String.valueOf(de.getDate()));
            holder.mTvDesc.setText(de.getDesc());
            holder.itemView.setClickable(false);
            holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.black_b2));
            holder.mTvDate.setBackgroundColor(context.getResources().getColor(R.color.selectcolor));
            holder.mTvDate.setPaintFlags(holder.mTvDate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvDesc.setVisibility(View.GONE);
        } else if (type == 5 || type == 1002) {
            // Types 5 and 1002 are days inside a chosen range; they print the raw number with no
            // substitution for today and colour the inner layout, not the date text.
            holder.mTvDate.setText(String.valueOf(de.getDate()));
            holder.mTvDesc.setText(de.getDesc());
            holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.black_b2));
            holder.mLlDate.setBackgroundResource(R.drawable.state_middle_range);
        } else if (type == 6) {
            // Type 6 closes a range with a fixed end label and the end-range background on the
            // outer layout; like types 5 and 1002, it prints the raw date number.
            holder.mTvDate.setText(String.valueOf(de.getDate()));
            holder.mTvDesc.setText("结束");
            holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.black_b2));
            holder.relativelayout.setBackgroundResource(R.drawable.state_end_range);
        } else if (type == 7) {
            // Type 7 opens a range with a fixed start label and can show the character used for
            // today.
            holder.mTvDate.setText(date == 77 ? "今" : String.valueOf(de.getDate()));
            holder.mTvDesc.setText("开始");
            holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.black_b2));
            holder.relativelayout.setBackgroundResource(R.drawable.state_first_range);
        } else if (type == 8) {
            // Type 8 uses the same selected drawable as type 3 but applies it to the inner layout
            // instead of the date text.
            holder.mTvDate.setText(date == 77 ? "今" : String.valueOf(de.getDate()));
            holder.mTvDesc.setText(de.getDesc());
            holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.black_b2));
            holder.mLlDate.setBackgroundResource(R.drawable.state_selected);
        } else if(de.getType() == 9){
            // Types 9 and 11 show the same single character; only type 9 blocks clicks, and only
            // type 11 turns it red and shows a description. Any other type keeps just the reset
            // state.
            holder.itemView.setClickable(false);
            holder.mTvDate.setText("限");
        } else if (de.getType() == 11) {
            holder.mTvDate.setText("限");
            holder.mTvDate.setTextColor(ContextCompat.getColor(context,R.color.color_red));
            holder.mTvDesc.setText(de.getDesc());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setClickListener(OnDateClickListener clickListener) {
        CarDateAdapter.clickListener = clickListener;
    }

    public interface OnDateClickListener {
        void onDateClick(int parentPos, int pos);
    }

    static class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvDate;
        TextView mTvDesc;
        LinearLayout mLlDate;
        RelativeLayout relativelayout;
        RelativeLayout day_container;
        DateViewHolder(View itemView) {
            super(itemView);
            // The holder registers itself as its own listener once, when it is created;
            // setClickable(false) during a bind stops touches from reaching it for that cell.
            itemView.setOnClickListener(this);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mLlDate = itemView.findViewById(R.id.ll_date);
            day_container = itemView.findViewById(R.id.day_container);
            relativelayout = itemView.findViewById(R.id.relativelayout);
        }

        @Override
        public void onClick(View view) {
            // Nothing is reported unless a listener is set and both tags exist; the casts unbox
            // the Integer positions stored in onBindViewHolder.
            if (clickListener != null && view != null && view.getTag(R.id.tag_parent_pos) != null && view.getTag(R.id.tag_pos) != null) {
                clickListener.onDateClick((int) view.getTag(R.id.tag_parent_pos), (int) view.getTag(R.id.tag_pos));
            }
        }
    }
}

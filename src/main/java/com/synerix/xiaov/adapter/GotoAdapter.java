/*
 * Shows a list of task entries with an image, name, price per run and count, and reports a tap on
 * an unfinished row to a listener as the item's oid and id. When built with index 1, the
 * constructor starts a one-second Timer that counts down each item's implement_time on the current
 * activity's UI thread and redraws the rows. onBindViewHolder then formats that remaining time
 * through setTime. The adapter and the Timer share the same data list and beans, and detaching
 * from the RecyclerView cancels the Timer.
 */
package com.synerix.xiaov.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.TaskBean;
import com.synerix.xiaov.utils.ActivityCollector;
import com.synerix.xiaov.utils.GlideS;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GotoAdapter extends RecyclerView.Adapter{
    /**
     * Receives taps from rows; it is called without a null check, so it must be set before a row
     * can be tapped.
     */
    public OnClickListener onClickListener;
    Context context;
    /**
     * The caller's list is kept by reference, so setList and the countdown change the caller's
     * list and its beans too.
     */
    List<TaskBean.DataBean> data;
    /**
     * Only the value 1 turns on the countdown and the time text; any other value leaves the time
     * view to the status check alone.
     */
    private int index;
    /**
     * Stays null unless index was 1, which is why the detach hook checks it before cancelling.
     */
    private Timer timer;
    /**
     * Replaces the contents in place rather than swapping the reference, so the Timer keeps
     * ticking over the same list object.
     */
    public void setList(List<TaskBean.DataBean> list){
        data.clear();
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * The countdown starts here, at construction, not when the adapter is attached to a
     * RecyclerView.
     */
    public GotoAdapter(Context context, @Nullable List<TaskBean.DataBean> data, int index) {
        this.context = context;
        this.data = data;
        this.index = index;
        if (index == 1){
            startTime();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_task,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if(holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            final TaskBean.DataBean item = data.get(i);
            // Status 1 shows the time view; in countdown mode setTime below runs afterwards, so
            // its visibility and text take precedence.
            if (item.getStatus() == 1) {
                holder1.time.setVisibility(View.VISIBLE);
            } else {
                holder1.time.setVisibility(View.GONE);
            }
            GlideS.homeList(item.getDetails().getType(), holder1.img);
            holder1.name.setText(item.getDetails().getName());
            holder1.price.setText(item.getPrice() + "元/次");
            holder1.secondName.setText("x" + item.getSnumber());
            holder1.task.setOnClickListener(view -> {
                // In countdown mode, rows whose countdown has finished show 结束 ("end"), and taps
                // on them are ignored; the check reads the text on screen, not the bean.
                if (!holder1.time.getText().toString().trim().equals("结束")) {
                    onClickListener.click(item.getOid(), item.getId());
                }
            });
            if (index == 1) {
                try {
                    setTime(holder1, i);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Hides the divider only under the last row.
            if (i != data.size() - 1) {
                holder1.views.setVisibility(View.VISIBLE);
            } else {
                holder1.views.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size(): 0;
    }
    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView name;
        private TextView time;
        private TextView secondName;
        private TextView price;
        private ImageView img;
        private RelativeLayout task;
        private View views;
        private ViewHolder(View itemView) {
            super(itemView);
            init(itemView);
        }

        private void init(View itemView){
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            time = itemView.findViewById(R.id.time);
            secondName = itemView.findViewById(R.id.secondName);
            img = itemView.findViewById(R.id.img);
            task = itemView.findViewById(R.id.task);
            views = itemView.findViewById(R.id.views);
        }
    }


    public interface OnClickListener{
        void click(int id, int tid);
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }


    /**
     * Turns implement_time, read as a count of seconds, into zero-padded hh:mm:ss. For example,
     * 3725 gives s = 5, m = 62, then l = 2 and m = 1, which shows 01:02:05. An hour count above 99
     * simply prints more digits. A value of 1 or less shows 结束 instead.
     */
    private void setTime(ViewHolder holder, int i) throws ParseException {
        TaskBean.DataBean item1 = data.get(i);
        if (item1.getImplement_time()>1) {
            holder.time.setVisibility(View.VISIBLE);
            long time = item1.getImplement_time();
            long s = time % 60;//秒
            long m = time / 60;//分钟

            long l = m % 60;//分钟
            m = m / 60;//小时

            String sh = "";
            String ml = "";
            String sl = "";

            if (m > 9) {
                sh = sh + m;
            } else {
                sh = sh + "0" + m;
            }
            if (l > 9) {
                ml = ml + l;
            } else {
                ml = ml + "0" + l;
            }
            if (s > 9) {
                sl = sl + s;
            } else {
                sl = sl + "0" + s;
            }
            holder.time.setText("剩余时间："+sh +":"+ml + ":" + sl);
        }else {
            holder.time.setText("结束");
        }
    }

    private void startTime() {
        // Ticks every 1000 ms, and the first tick runs at once (delay 0). The list is changed only
        // on the UI thread, posted through whichever activity ActivityCollector reports as
        // current.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ActivityCollector.currActivity().runOnUiThread(()->{
                    for (int i = 0; i < data.size(); i++) {
                        long time = data.get(i).getImplement_time();
                        // A value above 1 loses one second per tick, so a countdown stops at 1
                        // rather than 0.
                        if (time > 1) {
                            time = time - 1;
                            data.get(i).setImplement_time(time);
                            // Either branch marks the row changed, so every row is rebound on
                            // every tick; timeFlag only records whether the row was still running.
                            if (time <= 1 && data.get(i).isTimeFlag()) {
                                data.get(i).setTimeFlag(false);
                                notifyItemChanged(i);
                            } else {
                                data.get(i).setTimeFlag(true);
                                notifyItemChanged(i);
                            }
                        }else {
                            data.get(i).setTimeFlag(false);
                            notifyItemChanged(i);
                        }

                    }
                });
            }
        }, 0, 1000);
    }

    /** The countdown stops with the list it ticks for. */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A null timer means index was not 1.
        if (timer != null) timer.cancel();
    }


}

/*
 * Shows each submission record as coloured label/value lines for account, screenshots, task link
 * and receipt text, plus a failure reason when the status is 4. Each row that has screenshots gets
 * its own four-column grid, drawn by a new TaskCommitAdapter built on bind. Rows with no link,
 * text or pictures hide those lines.
 */
package com.synerix.xiaov.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.OrderOperate;

import java.util.List;

public class TaskCommitMessageAdapter extends BaseQuickAdapter<OrderOperate, BaseViewHolder> {
    /**
     * Overwritten on every bind that has pictures, so it refers only to the grid built most
     * recently.
     */
    private TaskCommitAdapter adapter;
    public TaskCommitMessageAdapter(int layoutResId, @Nullable List<OrderOperate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderOperate item) {
        String s = "账号：" + item.getAccount();
        SpannableString str = new SpannableString(s);
        // 账号： is three characters, so the span from 3 to the end colours only the account value.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 3, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.name, str);

        String s1 = "图片：提交任务截图 ";
        SpannableString str1 = new SpannableString(s1);
        // The string is ten characters long, so the span from 3 to 10 colours 提交任务截图 and the
        // trailing space, leaving the label alone.
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 3, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.type, str1);

        String s2 = "任务链接：" + item.getResult_url() ;
        SpannableString str2 = new SpannableString(s2);
        // 任务链接： and 回执文案： are each five characters, so these spans start at 5 and colour only the
        // value.
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String s3 = "回执文案：" + item.getResult_writ();
        SpannableString str3 = new SpannableString(s3);
        str3.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A null link still makes the text "任务链接：null", but the row is hidden; the visibility is
        // set again on every bind because views are recycled.
        if (item.getResult_url() == null) {
            holder.getView(R.id.url).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.url).setVisibility(View.VISIBLE);
        }

        if (item.getResult_writ() == null) {
            holder.getView(R.id.wenan).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.wenan).setVisibility(View.VISIBLE);
        }


        holder.setText(R.id.url, str2).setText(R.id.wenan,str3);
        // Status 4 shows the failure reason from getLose with a leading space; any other status
        // hides that line.
        if (item.getStatus() == 4) {
            holder.getView(R.id.error).setVisibility(View.VISIBLE);
            holder.setText(R.id.error, " " + item.getLose());
        } else {
            holder.getView(R.id.error).setVisibility(View.GONE);
        }
        // A null list or an empty list both hide the picture label and the grid.
        if (item.getResult_pic() != null && item.getResult_pic().size() != 0) {
            RecyclerView rv = holder.getView(R.id.rvs);
            holder.getView(R.id.type).setVisibility(View.VISIBLE);
            holder.getView(R.id.rvs).setVisibility(View.VISIBLE);
            rv.setLayoutManager(new GridLayoutManager(FreshApplication.getInstance().getApplicationContext(), 4));
             // Each bind builds a new grid adapter on this item's list; setNewData then hands it
             // the same list again.
             adapter = new TaskCommitAdapter(R.layout.item_task_commit_message, item.getResult_pic());
            adapter.setNewData(item.getResult_pic());
            rv.setAdapter(adapter);
        } else {
            holder.getView(R.id.type).setVisibility(View.GONE);
            holder.getView(R.id.rvs).setVisibility(View.GONE);
        }
    }
}

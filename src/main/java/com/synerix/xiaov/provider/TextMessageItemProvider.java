/*
 * Renders a TextMessage as list view type 0 in a multi-type adapter. It fills the reason, name and
 * formatted add time into item_ac_order_message and picks the icon from the message type. The
 * separate ModelBean list is consulted only for its size during binding.
 */
package com.synerix.xiaov.provider;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.ModelBean;
import com.synerix.xiaov.bean.TextMessage;
import com.synerix.xiaov.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TextMessageItemProvider extends BaseItemProvider<TextMessage, BaseViewHolder> {

    /**
     * convert's data parameter hides this field, which is why the size is read through this.data.
     */
    List<ModelBean> data = new ArrayList<>();

    public List<ModelBean> getData() {
        return data;
    }

    public void setData(List<ModelBean> data) {
        this.data = data;
    }

    /**
     * 条目类型
     */
    @Override
    public int viewType() {
        // Must stay distinct from ImageMessageItemProvider's 1 so the adapter can tell the two row
        // kinds apart.
        return 0;
    }

    /**
     * 布局id
     */
    @Override
    public int layout() {
        return R.layout.item_ac_order_message;
    }

    /**
     * 组件初始化和数据填充
     */
    @Override
    public void convert(BaseViewHolder helper, TextMessage data, int position) {
        // The chained setText calls work because each returns the same holder. The add time is
        // formatted by TimeUtils.getMessageTime.
        helper.setText(R.id.contents,data.getReason()).setText(R.id.name,data.getName())
                .setText(R.id.time, TimeUtils.getMessageTime(data.getAddtime()));
        RelativeLayout relativeLayout=helper.getView(R.id.rs);
        int num=this.data.size();

        ImageView imageView=helper.getView(R.id.img);
        // Only type 1 shows icon_dinngdan, and every other type shows icon_tongzhi. Both branches
        // assign an image so that reused views never show a stale icon.
        if (data.getType()==1) {
            imageView.setImageResource(R.drawable.icon_dinngdan);
        }else {
            imageView.setImageResource(R.drawable.icon_tongzhi);
        }

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(BaseViewHolder helper, TextMessage data, int position) {
    }

    /**
     * 长按事件
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, TextMessage data, int position) {
        // The long press is reported as handled by returning true, although no action is taken.
        return true;
    }

}

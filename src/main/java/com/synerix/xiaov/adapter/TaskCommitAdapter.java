/*
 * Shows submitted screenshot paths as thumbnails, each loaded from COMMIT_HOST plus the path.
 * Tapping one opens PhotoBrowseActivity with the full URL list and the tapped picture's position,
 * started from the activity that ActivityCollector reports as current.
 */
package com.synerix.xiaov.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.PhotoBrowseActivity;
import com.synerix.xiaov.bean.Enlarge;
import com.synerix.xiaov.utils.ActivityCollector;
import com.synerix.xiaov.utils.GlideS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskCommitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaskCommitAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView img = holder.getView(R.id.img);
        // The stored items are relative paths, and the host is prefixed for loading.
        GlideS.taskPro(Constant.COMMIT_HOST + item, img, 5);

        img.setOnClickListener(view -> {
            Enlarge enlarge = new Enlarge();
            enlarge.setImg(Constant.COMMIT_HOST + item);

            // full URLs for the browser, leaving the adapter's paths untouched
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                urls.add(Constant.COMMIT_HOST + getData().get(i));
            }

            enlarge.setImgData(urls);
            Intent intent = new Intent(ActivityCollector.currActivity(), PhotoBrowseActivity.class);
            int index = 0;
            // Looks up the tapped URL's position in the rebuilt list; if the same path appears
            // twice, the last match is used. If nothing matches, the index stays 0.
            for (int i = 0; i < enlarge.getImgData().size(); i++) {
                if (enlarge.getImg().equals(enlarge.getImgData().get(i))) {
                    index = i;
                }
            }
            // The URL list is an ArrayList, so the cast to Serializable holds for the intent
            // extra.
            intent.putExtra("extra_image_urls", (Serializable) enlarge.getImgData());
            intent.putExtra("extra_image_index", index);
            ActivityCollector.currActivity().startActivity(intent);
        });
    }
}

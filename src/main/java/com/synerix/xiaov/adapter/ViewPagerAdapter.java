/*
 * Pages through prebuilt views, loading an image URL into each and sending taps on its route area
 * to a single listener. Pages are added to and removed from the container on demand, and each
 * page's view object serves as its page key.
 */
package com.synerix.xiaov.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerix.xiaov.R;
import com.synerix.xiaov.utils.GlideS;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{

    /**
     * The page count comes from this list, so list must hold at least as many URLs, with one URL
     * matched to each page by position.
     */
    private List<View> mPageList = null;
    private List<String> list;
    public OnclickListener listener;

    public ViewPagerAdapter(List<View> MPageList, List<String> list){
        this.mPageList = MPageList;
        this.list = list;
    }

    public OnclickListener getListener() {
        return listener;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same prebuilt view is reused each time a page is shown again, and its image is
        // loaded once more.
        View v = mPageList.get(position);
        ImageView img = v.findViewById(R.id.img);
        LinearLayout route = v.findViewById(R.id.route);
        GlideS.enLarge(list.get(position), img);
        container.addView(v);
        // The listener is called without a null check and without the position, so it must be set
        // before a page is tapped.
        route.setOnClickListener(view -> {
            listener.click();
        });

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the prebuilt view for this position, which is the same object that
        // instantiateItem added.
        container.removeView(mPageList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares by identity, because instantiateItem returns the page view itself as the key.
        return view==object;
    }

    public interface OnclickListener{
        void click();
    }
}

/*
 * Seeds order messages through the API, then pages the message list. Pull-up loads the next page
 * until the messages run out, and pull-down restarts from page one. A refresh begun before a
 * pending page arrives discards that page. rows binds every adapter position into a fresh holder,
 * so rows off screen are read too, and pullNow places the list at the needed end before dragging.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrderMessageActivityTest extends AppTest {

    // Load more stops after the last page; pull to refresh starts again from page 1.
    @Test
    public void pagesOrderMessagesNewestFirst() throws IOException {
        // Each round adds one implemented and one cancelled order, ten messages in all. With the
        // two already seeded that makes twelve, so a page of ten leaves two for the second page.
        for (int i = 0; i < 5; i++) {
            post("api/order/implement?id=1&num=1");
            post("api/order/cancel?oid=" + (5 + i));
        }
        login(1);
        OrderMessageActivity a = start(new Intent(app, OrderMessageActivity.class).putExtra("type", 1));
        assertEquals("订单消息", text(a, R.id.title));
        assertEquals(10, rows(a).size());
        assertEquals("您已放弃任务「微博转发评论」", rows(a).get(0));
        pull(a, -300);
        assertEquals(Arrays.asList("您提交的任务「微博养号浏览」未通过：截图与任务要求不符", "您提交的任务「微博转发评论」已审核通过"), rows(a).subList(10, 12));
        // An unread row (view type 1) carries a mark that a read row (type 0) lacks.
        assertEquals(1, children(a, 1) - children(a, 0));
        // A further pull-up past the last page adds nothing.
        pull(a, -300);
        assertEquals(12, rows(a).size());
        // Pulling down refreshes the list back to the first ten.
        pull(a, 300);
        assertEquals(10, rows(a).size());
        pull(a, -300);
        assertEquals(12, rows(a).size());
        pullNow(a, 300); // a scroll while the refresh is on its way
        ((RecyclerView) a.findViewById(R.id.rv)).scrollBy(0, 300);
        settle();
        assertEquals(10, rows(a).size());
        pullNow(a, -300); // a refresh before the next page answers: that page is dropped
        pullNow(a, 300);
        settle();
        assertEquals(10, rows(a).size());
    }

    private List<String> rows(OrderMessageActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
            rv.getAdapter().bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.contents)).getText().toString());
        }
        return out;
    }

    /**
     * Counts the children of a fresh holder's root for one view type, with no data bound.
     */
    private static int children(OrderMessageActivity a, int viewType) {
        RecyclerView rv = a.findViewById(R.id.rv);
        return ((ViewGroup) rv.getAdapter().createViewHolder(rv, viewType).itemView).getChildCount();
    }

    /**
     * Pulls, then lets the answer arrive before returning.
     */
    private void pull(OrderMessageActivity a, int dy) {
        pullNow(a, dy);
        settle();
    }

    /** Lays the list out at its end at once, with no answer let in, and pulls it. */
    private static void pullNow(OrderMessageActivity a, int dy) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // A positive dy pulls down, which needs the list at its top. A negative dy pulls up, which
        // needs it at its last item. layOutNow applies the scroll at once.
        rv.scrollToPosition(dy > 0 ? 0 : rv.getAdapter().getItemCount() - 1);
        layOutNow(rv);
        drag(a.findViewById(R.id.refresh), dy);
    }
}

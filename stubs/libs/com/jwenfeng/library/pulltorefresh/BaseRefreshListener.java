// Replacement for jwenfeng pulltorefresh: what a pull down (refresh) and a pull up (load more) call.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}

/*
 * Callbacks a page indicator receives when pages change, are deleted or selected.
 */
package com.norririx.imagepager.view.indicator;

public interface Indicator {
    void onPageAdapterChanged(int itemCount);

    void onPageDeleted();

    void onPageSelected(int position);
}

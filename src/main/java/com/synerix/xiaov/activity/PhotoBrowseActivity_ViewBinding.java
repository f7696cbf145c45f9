/*
 * Connects PhotoBrowseActivity's mImagePager field to the view with id main_image_pager inside a
 * root view. The lookup fails if that view is missing or has another type, and unbind sets the
 * field back to null.
 */
package com.synerix.xiaov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norririx.imagepager.ImagePager;
import com.synerix.xiaov.R;

public class PhotoBrowseActivity_ViewBinding implements Unbinder {
  private PhotoBrowseActivity target;

  @UiThread
  public PhotoBrowseActivity_ViewBinding(PhotoBrowseActivity target) {
    // Without an explicit root, searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoBrowseActivity_ViewBinding(PhotoBrowseActivity target, View source) {
    this.target = target;

    target.mImagePager = Utils.findRequiredViewAsType(source, R.id.main_image_pager, "field 'mImagePager'", ImagePager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBrowseActivity target = this.target;
    // unbind may run once per binding; a second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePager = null;
  }
}

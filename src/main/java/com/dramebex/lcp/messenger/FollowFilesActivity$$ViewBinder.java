/*
 * Binds a FollowFilesActivity's file list, page label and swipe-refresh layout to views looked up
 * in a source, and routes clicks on the next and previous buttons to the activity's next and
 * previous methods. bind hands all the work to an InnerUnbinder, whose constructor does every
 * lookup and attaches the listeners. unbind later clears the three activity fields and removes
 * both listeners. unbind works once only, because it leaves target null and a second call throws.
 */
package com.dramebex.lcp.messenger;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FollowFilesActivity$$ViewBinder<T extends com.dramebex.lcp.messenger.FollowFilesActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dramebex.lcp.messenger.FollowFilesActivity>
      implements Unbinder {
    protected T target;

    private View view2131494981;

    private View view2131494982;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The one local is reused for both buttons, so each button is saved in its own field before
      // the variable is overwritten.
      View view;
      target.fileList = finder.findRequiredViewAsType(source, R.id.fileList, "field 'fileList'", ListView.class);
      target.txtCurrentPage = finder.findRequiredViewAsType(source, R.id.txtCurrentPage, "field 'txtCurrentPage'", TextView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.btnNext, "method 'next'");
      // Keeping the button in a field is what lets unbind detach its listener after the activity
      // fields are gone.
      view2131494982 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btnPrevious, "method 'previous'");
      view2131494981 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.previous(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; failing here stops the listeners from being
      // cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fileList = null;
      target.txtCurrentPage = null;
      target.mSwipeRefreshLayout = null;

      view2131494982.setOnClickListener(null);
      view2131494982 = null;
      view2131494981.setOnClickListener(null);
      view2131494981 = null;

      this.target = null;
    }
  }
}

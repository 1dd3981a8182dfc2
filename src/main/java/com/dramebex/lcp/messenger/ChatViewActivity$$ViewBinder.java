/*
 * Binds a ChatViewActivity's chat list, assignee text and three buttons through ButterKnife's
 * Finder, and reverses the binding on unbind. The forward, reply and add-CC buttons are each
 * stored in a field and given a click listener, while the list and text view are only stored in
 * fields. The unbinder keeps the target and the three clicked views so that unbind can null the
 * fields, drop the listeners and mark itself cleared. A second unbind throws.
 */
package com.dramebex.lcp.messenger;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.beardedhen.androidbootstrap.BootstrapButton;

public class ChatViewActivity$$ViewBinder<T extends ChatViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChatViewActivity> implements Unbinder {
    protected T target;

    private View view2131494971;

    private View view2131494972;

    private View view2131494973;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.chatListView = finder.findRequiredViewAsType(source, R.id.chatList, "field 'chatListView'", ListView.class);
      // Each button is looked up once and cast into its field, so the field and the click listener
      // refer to the same view.
      view = finder.findRequiredView(source, R.id.btnFwd, "field 'btnFwd' and method 'forward'");
      target.btnFwd = finder.castView(view, R.id.btnFwd, "field 'btnFwd'");
      view2131494971 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.forward(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btnReply, "field 'btnReply' and method 'reply'");
      target.btnReply = finder.castView(view, R.id.btnReply, "field 'btnReply'");
      view2131494972 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.reply(p0);
        }
      });
      // Bound only to the field; it gets no listener and so needs no saved view for unbind.
      target.txtAssignedTo = finder.findRequiredViewAsType(source, R.id.txtAssignedTo, "field 'txtAssignedTo'", TextView.class);
      view = finder.findRequiredView(source, R.id.btnAddCC, "field 'btnAddCC' and method 'btnAddCC'");
      target.btnAddCC = finder.castView(view, R.id.btnAddCC, "field 'btnAddCC'");
      view2131494973 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnAddCC(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.chatListView = null;
      target.btnFwd = null;
      target.btnReply = null;
      target.txtAssignedTo = null;
      target.btnAddCC = null;

      // Clearing the listeners drops the anonymous classes that capture target, so the activity is
      // not kept alive through its buttons.
      view2131494971.setOnClickListener(null);
      view2131494971 = null;
      view2131494972.setOnClickListener(null);
      view2131494972 = null;
      view2131494973.setOnClickListener(null);
      view2131494973 = null;

      this.target = null;
    }
  }
}

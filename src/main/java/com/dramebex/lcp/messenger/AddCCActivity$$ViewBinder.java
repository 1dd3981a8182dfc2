/*
 * Binds an AddCCActivity's list text, employee input and three buttons through ButterKnife's
 * Finder, and undoes that binding later. bind returns an InnerUnbinder whose constructor does
 * every lookup and listener hookup. The unbinder keeps the target and each clicked view so that
 * unbind can detach them. unbind may run only once per binding, because a second call finds target
 * null and throws.
 */
package com.dramebex.lcp.messenger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dramebex.lcp.messenger.component.MasterEditText;

public class AddCCActivity$$ViewBinder<T extends com.dramebex.lcp.messenger.AddCCActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dramebex.lcp.messenger.AddCCActivity> implements Unbinder {
    protected T target;

    private View view2131494963;

    private View view2131494966;

    private View view2131494967;

    /**
     * Every lookup is required, so a layout without any of these ids fails during binding instead
     * of on a later click.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ccList = finder.findRequiredViewAsType(source, R.id.ccList, "field 'ccList'", TextView.class);
      target.ccEmployee = finder.findRequiredViewAsType(source, R.id.ccEmployee, "field 'ccEmployee'", MasterEditText.class);
      view = finder.findRequiredView(source, R.id.btnAddToCC, "method 'OnCCButtonClick'");
      view2131494963 = view;
      // The debouncing listener drops clicks that arrive while a previous click is still pending,
      // so a fast double tap does not add the same entry twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnCCButtonClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btnCancel, "method 'OnCancelClick'");
      view2131494966 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnCancelClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btnSave, "method 'OnSaveClick'");
      view2131494967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnSaveClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ccList = null;
      target.ccEmployee = null;

      // Listeners are removed before the view references are dropped, because each anonymous
      // listener holds the target activity.
      view2131494963.setOnClickListener(null);
      view2131494963 = null;
      view2131494966.setOnClickListener(null);
      view2131494966 = null;
      view2131494967.setOnClickListener(null);
      view2131494967 = null;

      this.target = null;
    }
  }
}

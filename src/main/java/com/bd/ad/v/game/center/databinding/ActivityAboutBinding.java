/*
 * Gives an about screen's views to code as typed final fields, so callers can use them without
 * finding views by id. A subclass resolves every view from the inflated layout and passes them
 * into the protected constructor. The title bar arrives as its own binding and is linked to this
 * one, so rebind and lifecycle calls on the parent can be passed down to it.
 */
package com.bd.ad.v.game.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.view.NiceImageView;

public abstract class ActivityAboutBinding extends ViewDataBinding {

  public final TextView debugInfoCopyView;

  public final TextView debugInfoView;

  public final ConstraintLayout debugInfoLayout;

  public final LinearLayout aboutPolicyLayout;

  public final TextView privacyPolicyView;

  public final TextView userAgreementView;

  public final TextView versionView;

  public final NiceImageView aboutIconView;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VTitleBarLayoutBinding titleBarBinding, TextView privacyPolicyView,
      ConstraintLayout debugInfoLayout, TextView debugInfoView,
      TextView debugInfoCopyView, TextView userAgreementView,
      NiceImageView aboutIconView, LinearLayout aboutPolicyLayout,
      TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = titleBarBinding;
    // This runs after the field is set because it registers the title bar binding held in that
    // field as a child of this one.
    setContainedBinding(this.titleBarBinding);
    this.aboutIconView = aboutIconView;
    this.aboutPolicyLayout = aboutPolicyLayout;
    this.privacyPolicyView = privacyPolicyView;
    this.userAgreementView = userAgreementView;
    this.versionView = versionView;
    this.debugInfoLayout = debugInfoLayout;
    this.debugInfoView = debugInfoView;
    this.debugInfoCopyView = debugInfoCopyView;
  }

  public final VTitleBarLayoutBinding titleBarBinding;
}

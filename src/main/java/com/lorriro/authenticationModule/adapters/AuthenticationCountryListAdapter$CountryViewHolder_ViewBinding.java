/*
 * Looks up a country row's name text, code text and parent layout by id and stores them in a
 * CountryViewHolder. unbind nulls all three fields and can be called only once.
 */
package com.lorriro.authenticationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class AuthenticationCountryListAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private AuthenticationCountryListAdapter.CountryViewHolder target;

  public AuthenticationCountryListAdapter$CountryViewHolder_ViewBinding(
      AuthenticationCountryListAdapter.CountryViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the given type, naming the
    // field from the quoted text.
    target.txtCountryName = Utils.findRequiredViewAsType(source, R.id.txtCountryName, "field 'txtCountryName'", TextView.class);
    target.txtCountryCode = Utils.findRequiredViewAsType(source, R.id.txtCountryCode, "field 'txtCountryCode'", TextView.class);
    target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local before nulling the field, so a second unbind sees null and
    // throws.
    AuthenticationCountryListAdapter.CountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCountryName = null;
    target.txtCountryCode = null;
    target.lytParent = null;
  }
}

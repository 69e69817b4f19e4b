/*
 * Assigns LoginFromExternalActivity's @BindView fields from a view tree and clears them on unbind.
 * The one-argument constructor binds against the window's decor view. Each field is looked up with
 * ButterKnife's findRequiredView helpers, which throw when a view is missing or, for typed
 * lookups, of the wrong type. unbind may run once; a second call throws.
 */
package com.jalnetia.edu.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.common.custom.CheckImageView;
import com.jalnetia.edu.R;

public class LoginFromExternalActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null once unbind has run.
     */
    private LoginFromExternalActivity target;

    public LoginFromExternalActivity_ViewBinding(LoginFromExternalActivity target) {
        // Uses the decor view, so any view in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public LoginFromExternalActivity_ViewBinding(LoginFromExternalActivity target, View source) {
        this.target = target;
        // Typed lookups cast to the field's class and throw IllegalStateException if the id is
        // absent.
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
        target.tv_error_text = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tv_error_text'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
        target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        // These two fields are plain Views, so no cast is needed.
        target.ll_view_cut = Utils.findRequiredView(source, R.id.ll_view_cut, "field 'll_view_cut'");
        target.view_cut_code = Utils.findRequiredView(source, R.id.view_cut_code, "field 'view_cut_code'");
        target.img_check_tip= Utils.findRequiredViewAsType(source, R.id.img_check_tip, "field 'img_check_tip'", CheckImageView.class);


    }

    @Override
    public void unbind() {
        LoginFromExternalActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the reference before nulling the fields, so the binding no longer holds the
        // activity.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tv_code = null;
        target.tv_name = null;
        target.tv_card = null;
        target.tv_error_text = null;
        target.tv_phone = null;
        target.edit_code = null;
        target.btn_login = null;
        target.ll_phone = null;
        target.ll_code = null;
        target.ll_view_cut = null;
        target.view_cut_code = null;
        target.img_check_tip = null;
    }
}

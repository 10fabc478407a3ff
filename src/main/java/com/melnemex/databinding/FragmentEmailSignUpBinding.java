/*
 * Wraps an inflated fragment_email_sign_up view tree in an object whose public final fields point
 * straight at its 22 child views, so callers reach the sign-up form widgets without repeated
 * lookups. Callers go through one of the inflate overloads, which inflate the layout and hand the
 * root to bind, or they call bind directly on a tree they already hold. bind resolves each child
 * id in a fixed order and throws at the first one it cannot find. When every id is found, bind
 * passes all views to the private constructor. A built instance holds only these views and the
 * root, and never reassigns them.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.ToolbarBold;

/**
 * Binding for fragment_email_sign_up layout
 */
public final class FragmentEmailSignUpBinding implements ViewBinding {

    /**
     * Holds the exact view bind received, stored under the type the constructor demands; bind
     * casts to CoordinatorLayout first, so a root of any other type fails with ClassCastException
     * before an instance exists.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public view field is final and is set once by the constructor from a lookup that bind
     * has already checked for null, so a built binding never holds a null view here.
     */
    @NonNull
    public final Button btnRegister;

    @NonNull
    public final CheckBox cbTextLegal;

    @NonNull
    public final LinearLayout countrySelector;

    @NonNull
    public final ImageView ivRegisterLoading;

    @NonNull
    public final LinearLayout llTextLegalContainer;

    @NonNull
    public final LinearLayout loginButtonsCointainer;

    /**
     * Declared as plain View, so unlike the typed fields around it only View members are reachable
     * through it without a cast.
     */
    @NonNull
    public final View statusBarHack;

    @NonNull
    public final ToolbarBold tbEmailSignUp;

    @NonNull
    public final TextInputEditText tietEmail;

    @NonNull
    public final TextInputEditText tietLastName;

    @NonNull
    public final TextInputEditText tietName;

    /**
     * Typed AppCompatEditText, while the four other tiet fields are TextInputEditText; code that
     * handles all five text inputs the same way has to account for this narrower declared type.
     */
    @NonNull
    public final AppCompatEditText tietPassword;

    @NonNull
    public final TextInputEditText tietPhone;

    /**
     * The five til fields, tvEmailSignUpTitle, llTextLegalContainer and loginButtonsCointainer get
     * their ids from the imported R; every other field's id comes from the fully qualified R used
     * in bind.
     */
    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilLastName;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final TextInputLayout tilPhone;

    @NonNull
    public final TextView tvEmailSignUpTitle;

    @NonNull
    public final TextView tvFlagCountry;

    @NonNull
    public final TextView tvPrefixCountry;

    @NonNull
    public final TextView tvTextLegal;

    /**
     * Private, so an instance can only come from bind, called directly or through inflate; it
     * stores each argument as given and checks none of them, relying on bind's null checks.
     */
    private FragmentEmailSignUpBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnRegister,
            @NonNull CheckBox cbTextLegal,
            @NonNull LinearLayout countrySelector,
            @NonNull ImageView ivRegisterLoading,
            @NonNull LinearLayout llTextLegalContainer,
            @NonNull LinearLayout loginButtonsCointainer,
            @NonNull View statusBarHack,
            @NonNull ToolbarBold tbEmailSignUp,
            @NonNull TextInputEditText tietEmail,
            @NonNull TextInputEditText tietLastName,
            @NonNull TextInputEditText tietName,
            @NonNull AppCompatEditText tietPassword,
            @NonNull TextInputEditText tietPhone,
            @NonNull TextInputLayout tilEmail,
            @NonNull TextInputLayout tilLastName,
            @NonNull TextInputLayout tilName,
            @NonNull TextInputLayout tilPassword,
            @NonNull TextInputLayout tilPhone,
            @NonNull TextView tvEmailSignUpTitle,
            @NonNull TextView tvFlagCountry,
            @NonNull TextView tvPrefixCountry,
            @NonNull TextView tvTextLegal) {
        // Plain one-to-one assignments; the positional order of the 23 arguments must match the
        // call in bind exactly, since several share a type and a swap would still compile.
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.cbTextLegal = cbTextLegal;
        this.countrySelector = countrySelector;
        this.ivRegisterLoading = ivRegisterLoading;
        this.llTextLegalContainer = llTextLegalContainer;
        this.loginButtonsCointainer = loginButtonsCointainer;
        this.statusBarHack = statusBarHack;
        this.tbEmailSignUp = tbEmailSignUp;
        this.tietEmail = tietEmail;
        this.tietLastName = tietLastName;
        this.tietName = tietName;
        this.tietPassword = tietPassword;
        this.tietPhone = tietPhone;
        this.tilEmail = tilEmail;
        this.tilLastName = tilLastName;
        this.tilName = tilName;
        this.tilPassword = tilPassword;
        this.tilPhone = tilPhone;
        this.tvEmailSignUpTitle = tvEmailSignUpTitle;
        this.tvFlagCountry = tvFlagCountry;
        this.tvPrefixCountry = tvPrefixCountry;
        this.tvTextLegal = tvTextLegal;
    }

    /**
     * Returns the same root object bind was given, not a copy or a wrapper, which is what the
     * ViewBinding contract exposes to callers.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout attributes have no parent to build
        // layout params from, and nothing gets attached.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; with attachToParent true and a null
     * parent, the addView call throws NullPointerException after the layout has already been
     * inflated.
     */
    @NonNull
    public static FragmentEmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller wants attaching, so
        // parent here only supplies layout params and the explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.fragment_email_sign_up, parent, false);
        if (attachToParent) {
            // The root is added as parent's last child before bind runs, so if bind then throws
            // for a missing id the view stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a CoordinatorLayout and that contains all 22 ids; it inflates
     * nothing, so it can bind a tree that was inflated elsewhere.
     */
    @NonNull
    public static FragmentEmailSignUpBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, once a break leaves it, id still holds the
        // id of the lookup that failed.
        int id;
        // Each step assigns id before its lookup and breaks on null, and the steps run in field
        // order, so when several views are absent only the first is reported: with tietName and
        // tilPhone both missing, the error names tietName and tilPhone is never looked up.
        missingId: {
            // Ids are read from both com.eltetix.app.R and com.melnemex.R. Whichever class is used
            // must yield the id actually set in fragment_email_sign_up. Otherwise the lookup
            // returns null and bind throws.
            id = com.eltetix.app.R.id.btnRegister;
            // The generic result takes the local variable's type, so a view that carries the right
            // id but has an incompatible class fails with ClassCastException at this assignment
            // rather than returning null.
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.cbTextLegal;
            CheckBox cbTextLegal = ViewBindings.findChildViewById(rootView, id);
            if (cbTextLegal == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.countrySelector;
            LinearLayout countrySelector = ViewBindings.findChildViewById(rootView, id);
            if (countrySelector == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.ivRegisterLoading;
            ImageView ivRegisterLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterLoading == null) {
                break missingId;
            }

            id = R.id.llTextLegalContainer;
            LinearLayout llTextLegalContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTextLegalContainer == null) {
                break missingId;
            }

            id = R.id.loginButtonsCointainer;
            LinearLayout loginButtonsCointainer = ViewBindings.findChildViewById(rootView, id);
            if (loginButtonsCointainer == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.statusBarHack;
            View statusBarHack = ViewBindings.findChildViewById(rootView, id);
            if (statusBarHack == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tbEmailSignUp;
            ToolbarBold tbEmailSignUp = ViewBindings.findChildViewById(rootView, id);
            if (tbEmailSignUp == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tietEmail;
            TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
            if (tietEmail == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tietLastName;
            TextInputEditText tietLastName = ViewBindings.findChildViewById(rootView, id);
            if (tietLastName == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tietName;
            TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
            if (tietName == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tietPassword;
            AppCompatEditText tietPassword = ViewBindings.findChildViewById(rootView, id);
            if (tietPassword == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tietPhone;
            TextInputEditText tietPhone = ViewBindings.findChildViewById(rootView, id);
            if (tietPhone == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tilLastName;
            TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilLastName == null) {
                break missingId;
            }

            id = R.id.tilName;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.tilPhone;
            TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilPhone == null) {
                break missingId;
            }

            id = R.id.tvEmailSignUpTitle;
            TextView tvEmailSignUpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailSignUpTitle == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tvFlagCountry;
            TextView tvFlagCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvFlagCountry == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tvPrefixCountry;
            TextView tvPrefixCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefixCountry == null) {
                break missingId;
            }

            id = com.eltetix.app.R.id.tvTextLegal;
            TextView tvTextLegal = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLegal == null) {
                break missingId;
            }

            // Reached only after all 22 lookups returned non-null; the cast to CoordinatorLayout
            // is the last check and throws ClassCastException if the layout's root is another
            // type.
            return new FragmentEmailSignUpBinding((CoordinatorLayout) rootView, btnRegister,
                    cbTextLegal, countrySelector, ivRegisterLoading, llTextLegalContainer,
                    loginButtonsCointainer, statusBarHack, tbEmailSignUp, tietEmail, tietLastName,
                    tietName, tietPassword, tietPhone, tilEmail, tilLastName, tilName, tilPassword,
                    tilPhone, tvEmailSignUpTitle, tvFlagCountry, tvPrefixCountry, tvTextLegal);
        }
        // Turns the numeric id of the failed lookup into its full resource name, package:id/entry,
        // so a missing tilPhone yields a name ending in :id/tilPhone; getResourceName throws
        // Resources.NotFoundException if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException carrying that name, and inflate callers
        // see the same exception because inflate only forwards to bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the general_dialog layout, a CardView holding a title, a message, an OK text view and an
 * ad frame, to typed fields. The static table gives those four views slots 1 to 4 in the array
 * built by mapBindings, and the constructor casts each slot into its field. Because no variables
 * or observable fields exist, the rebind cycle only sets and clears a single dirty flag. Instances
 * come from the inflate overloads or from bind, which checks that the root view is tagged with
 * this layout.
 */
package com.quiz.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quiz.app.R;

public class GeneralDialogBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root CardView, so these ids take 1 to 4 and the constructor
        // requests 5 slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.msg, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
        sViewsWithIds.put(R.id.ad_frame, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout adFrame;
    @NonNull
    public final android.widget.TextView btnOk;
    @NonNull
    private final android.support.v7.widget.CardView rootCard;
    @NonNull
    public final android.widget.TextView msg;
    @NonNull
    public final android.widget.TextView title;

    public GeneralDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Views not named in sViewsWithIds and not the root get no slot, so only these five
        // references are available.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adFrame = (android.widget.FrameLayout) bindings[4];
        this.btnOk = (android.widget.TextView) bindings[3];
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        // The root's layout tag is removed after mapping; setRootTag then attaches this binding to
        // the root view.
        this.rootCard.setTag(null);
        this.msg = (android.widget.TextView) bindings[2];
        this.title = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Leaves the binding pending with flag 0x1 and schedules a rebind that has no expressions
        // to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x1 replaces the initial all-ones value, so after construction only the
                // lowest bit marks pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever a bit is set, which holds until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are accepted without being stored
        // and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked block so an invalidateAll arriving
            // mid-pass is not lost; the copied value goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, which makes the cast valid
        // for general_dialog.
        return (GeneralDialogBinding)DataBindingUtil.<GeneralDialogBinding>inflate(inflater, R.layout.general_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false skips container layout params; bind then
        // validates the tag before building the binding.
        return bind(inflater.inflate(R.layout.general_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static GeneralDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GeneralDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws, so the slot casts in the constructor only ever
        // run on this layout's views.
        if (!"layout/general_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GeneralDialogBinding(bindingComponent, view);
    }
}

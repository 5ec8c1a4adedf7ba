/*
 * Wraps the inflated code-entry layout so callers reach its five child views through typed fields
 * instead of id lookups. The static id table tells the base class's mapBindings which array slot
 * each view fills, and the constructor casts those slots into the fields. The static inflate and
 * bind factories are the entry points; bind checks the root tag before building. No expressions
 * are bound, so the dirty flag only marks that a rebind pass is pending and executeBindings just
 * clears it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quiz.app.R;

public class ActivityCodeBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final EditText codeEdt;
    public final ImageView icon;
    public final ImageView skipbtn;
    public final Button submitBtn;
    public final TextView txtreferal;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.skipbtn, 1);
        viewsWithIds.put(R.id.txtreferal, 2);
        viewsWithIds.put(R.id.icon, 3);
        viewsWithIds.put(R.id.codeEdt, 4);
        viewsWithIds.put(R.id.submitBtn, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.codeEdt = (EditText) bindings[4];
        this.icon = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag from the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.skipbtn = (ImageView) bindings[1];
        this.submitBtn = (Button) bindings[5];
        this.txtreferal = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock so an invalidateAll on another thread is not
        // lost between the two steps; with nothing bound, clearing them is the whole pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCodeBinding>inflate(inflater, R.layout.activity_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check applies; the
        // four-argument overload instead lets DataBindingUtil choose the binding for the layout
        // id.
        return bind(inflater.inflate(R.layout.activity_code, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including an untagged view whose
        // tag is null, by throwing RuntimeException with the tag in the message.
        if (!"layout/activity_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCodeBinding(bindingComponent, view);
    }
}

/*
 * Binds the fragment_reward layout to typed view fields. The static id table assigns two views to
 * slots in the array that mapBindings fills, and the constructor casts each slot into a field. No
 * variables or observable fields are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag. Callers get an instance from the
 * inflate overloads or from bind, and bind rejects any view whose root tag does not name this
 * layout.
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
import android.widget.LinearLayout;

import com.quiz.app.R;

public class FragmentRewardBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root view, which is why the constructor
        // asks mapBindings for 3 slots, covering 0 through 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rec_transaction, 1);
        sViewsWithIds.put(R.id.adView, 2);
    }
    // views
    @NonNull
    public final LinearLayout adView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recTransaction;

    public FragmentRewardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and puts each view listed in sViewsWithIds into its
        // slot; sIncludes is null because this layout includes no other layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout tag on the root is cleared once mapping is done, and setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.recTransaction = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Starts the binding in a pending state and schedules a rebind, which only clears the flag
        // because there are no expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, so this is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id and value is ignored and the call always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever leads to a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock so an invalidateAll racing with this
            // pass sets a bit that the next pass will see; the copy is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to its binding class, so for fragment_reward the cast
        // matches.
        return (FragmentRewardBinding)DataBindingUtil.<FragmentRewardBinding>inflate(inflater, R.layout.fragment_reward, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and then relies on bind to
        // check the root tag.
        return bind(inflater.inflate(R.layout.fragment_reward, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, throws here instead of having its children
        // cast to the wrong types.
        if (!"layout/fragment_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRewardBinding(bindingComponent, view);
    }
}

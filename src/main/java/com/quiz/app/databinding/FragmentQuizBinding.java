/*
 * Binds the quiz fragment layout's question text and two answer buttons to typed fields. A static
 * table assigns each id a slot, the constructor casts the mapBindings array entries at those
 * slots, and the root is a LinearLayout at slot 0. inflate and bind are the only ways to build it,
 * and bind checks the layout marker tag first. Nothing is data-bound, so the dirty flag just
 * records whether executeBindings has run since the last invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quiz.app.R;

public class FragmentQuizBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button btnOne;
    public final Button btnTwo;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    public final TextView txtQuestion;
    /**
     * All bits set at first, then narrowed to 0x1 by invalidateAll in the constructor; either way
     * it reads as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.txt_question, 1);
        viewsWithIds.put(R.id.btn_one, 2);
        viewsWithIds.put(R.id.btn_two, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentQuizBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.btnOne = (Button) bindings[2];
        this.btnTwo = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's marker tag lets setRootTag store this binding there.
        this.rootLayout.setTag(null);
        this.txtQuestion = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later frame rather than running it now.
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
        // Reset under the lock keeps hasPendingBindings in step with invalidateAll on other
        // threads.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentQuizBinding>inflate(inflater, R.layout.fragment_quiz, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The detached view goes through bind, so a layout without this marker tag fails there.
        return bind(inflater.inflate(R.layout.fragment_quiz, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQuizBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuizBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag makes this throw RuntimeException naming the tag it found.
        if (!"layout/fragment_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuizBinding(bindingComponent, view);
    }
}

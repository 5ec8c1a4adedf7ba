/*
 * Exposes the quiz question screen's frame, clock image, timer text and ad container as typed
 * fields bound from a single view tree walk. The static table assigns each of the four view ids a
 * slot, the constructor reads the mapBindings array at those slots and casts each entry. Callers
 * obtain an instance only through inflate or bind, which checks the root's layout tag first. There
 * are no bound variables, so executeBindings only resets the pending flag that invalidateAll sets.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quiz.app.R;

public class ActivityQuizQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout adView;
    public final FrameLayout frameQuiz;
    public final ImageView imgColck;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    public final TextView txtTimer;
    /**
     * Initial -1L sets all bits, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.frame_quiz, 1);
        viewsWithIds.put(R.id.img_colck, 2);
        viewsWithIds.put(R.id.txt_timer, 3);
        viewsWithIds.put(R.id.ad_view, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityQuizQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.adView = (LinearLayout) bindings[4];
        this.frameQuiz = (FrameLayout) bindings[1];
        this.imgColck = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's marker tag is removed so that setRootTag can attach this binding to the root
        // instead.
        this.rootLayout.setTag(null);
        this.txtTimer = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind queues the pass rather than running it inline.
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
        // Flags are taken and cleared inside one synchronized block so no concurrent invalidation
        // slips between read and reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the layout id to this class and, when attachToRoot is true,
        // adds the inflated view to root.
        return android.databinding.DataBindingUtil.<ActivityQuizQuestionBinding>inflate(inflater, R.layout.activity_quiz_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as parent with false for attach keeps the view detached before bind checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_quiz_question, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQuizQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuizQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag differs from this layout's marker or is absent.
        if (!"layout/activity_quiz_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuizQuestionBinding(bindingComponent, view);
    }
}

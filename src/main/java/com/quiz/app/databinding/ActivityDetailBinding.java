/*
 * Gives typed access to the nine child views of the detail screen layout, among them a header, a
 * CardView intro, icon and name, coin amount, text and an offer button. A static id-to-slot table
 * drives one mapBindings walk in the constructor, whose array entries are cast into public fields.
 * Instances come from the static inflate or bind factories, and bind refuses a view not tagged for
 * this layout. With no variables or expressions, the dirty flag only tracks whether a rebind pass
 * is still pending.
 */
package com.quiz.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quiz.app.R;

public class ActivityDetailBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView appIcon;
    public final CardView appIntro;
    public final TextView appName;
    public final TextView coinAmount;
    public final ImageView coinimage;
    public final TextView detail;
    public final TextView earnupto;
    public final LinearLayout header;
    public final Button offerBtn;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits set at construction means pending bindings are reported from the start;
     * invalidateAll later narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.appIntro, 2);
        viewsWithIds.put(R.id.app_icon, 3);
        viewsWithIds.put(R.id.appName, 4);
        viewsWithIds.put(R.id.earnupto, 5);
        viewsWithIds.put(R.id.coinimage, 6);
        viewsWithIds.put(R.id.coinAmount, 7);
        viewsWithIds.put(R.id.detail, 8);
        viewsWithIds.put(R.id.offerBtn, 9);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot numbers here must match the static table: for example R.id.app_icon was put at 3,
        // so bindings[3] is cast to ImageView for appIcon.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.appIcon = (ImageView) bindings[3];
        this.appIntro = (CardView) bindings[2];
        this.appName = (TextView) bindings[4];
        this.coinAmount = (TextView) bindings[7];
        this.coinimage = (ImageView) bindings[6];
        this.detail = (TextView) bindings[8];
        this.earnupto = (TextView) bindings[5];
        this.header = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout marker tag is cleared here, then setRootTag below puts this binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.offerBtn = (Button) bindings[9];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use, so the
        // answer reflects their latest write.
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
        // Copies then zeroes the flags atomically; after this, hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDetailBinding>inflate(inflater, R.layout.activity_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated this way has no parent and must carry the layout marker tag, otherwise
        // bind throws.
        return bind(inflater.inflate(R.layout.activity_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this check because equals on a string literal returns false for
        // null.
        if (!"layout/activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailBinding(bindingComponent, view);
    }
}

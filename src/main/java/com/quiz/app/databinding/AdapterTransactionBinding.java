/*
 * Fills one transaction row: it binds the title, created date and amount of a TransactionPojo.Data
 * into three TextViews and exposes three layout containers as fields. Setting the transaction
 * raises dirty bit 0x1, invalidateAll raises 0x2, and both request a rebind. executeBindings then
 * takes the flags, reads the three strings from the held transaction and writes them with
 * TextViewBindingAdapter. Instances come from inflate or bind, which check the root's layout tag
 * before the constructor maps views.
 */
package com.quiz.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quiz.app.R;
import com.quiz.app.pojo.TransactionPojo;

public class AdapterTransactionBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final RelativeLayout coinTopRel;
    public final LinearLayout llAmount;
    public final LinearLayout llDetail;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView createdDateTxt;
    @NonNull
    private final TextView amountTxt;
    public final TextView textView;
    // variables
    @Nullable
    private TransactionPojo.Data mTransaction;
    /**
     * Starts with every bit set so the row reports pending bindings before invalidateAll sets it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.coin_top_rel, 4);
        viewsWithIds.put(R.id.ll_detail, 5);
        viewsWithIds.put(R.id.ll_amount, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AdapterTransactionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.coinTopRel = (RelativeLayout) bindings[4];
        this.llAmount = (LinearLayout) bindings[6];
        this.llDetail = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createdDateTxt = (TextView) bindings[2];
        // Each text view found by tag has that tag cleared after mapping, as does the root, so
        // they carry no marker once bound.
        this.createdDateTxt.setTag(null);
        this.amountTxt = (TextView) bindings[3];
        this.amountTxt.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, distinct from the transaction bit, yet still inside the 0x3 mask in
            // executeBindings, so a full invalidation rewrites all three texts.
            mDirtyFlags = 0x2L;
        }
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
        // Only variable id 1 is accepted; the cast throws ClassCastException if the value is not a
        // TransactionPojo.Data, and any other id returns false without storing anything.
        if (1 == variableId) {
            setTransaction((TransactionPojo.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTransaction(@Nullable TransactionPojo.Data Transaction) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mTransaction = Transaction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the change for property id 1 to any registered callbacks, then queues the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public TransactionPojo.Data getTransaction() {
        return mTransaction;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAmount = null;
        com.quiz.app.pojo.TransactionPojo.Data vmTransaction = mTransaction;
        java.lang.String vmCreatedDate = null;
        java.lang.String vmTitle = null;

        // Either bit triggers the update: after setTransaction on a clean binding the flags are
        // 0x1, and 0x1 & 0x3 = 0x1, which is nonzero; after invalidateAll they are 0x2, and 0x2 &
        // 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null transaction leaves all three strings null, so the texts below are set from
            // null values.
            if (vmTransaction != null) {
                vmCreatedDate = vmTransaction.getCreatedDate();
                vmTitle = vmTransaction.getTitle();
                vmAmount = vmTransaction.getAmount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same mask is tested again, so the three setText calls run exactly when the
            // strings were read above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createdDateTxt, vmCreatedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountTxt, vmAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmTitle);
        }
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterTransactionBinding>inflate(inflater, R.layout.adapter_transaction, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind so the layout tag is verified.
        return bind(inflater.inflate(R.layout.adapter_transaction, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, makes bind throw RuntimeException.
        if (!"layout/adapter_transaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTransactionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows a paged list of transactions, where a null entry in the list is drawn as a progress row. A
 * scroll listener added in the constructor checks whether the end of the list is near. When it is
 * and no load is pending, the listener calls onLoadMoreListener, but only if at least 30 entries
 * are present, and then sets isLoading. After appending data the caller must call setLoaded, or no
 * further load is triggered. Transaction rows are filled through data binding.
 */
package com.quiz.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.quiz.app.R;
import com.quiz.app.databinding.AdapterTransactionBinding;
import com.quiz.app.pojo.TransactionPojo;
import com.quiz.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<TransactionPojo.Data> arrayList;
    /**
     * VIEW_ITEM is used for non-null entries and VIEW_PROG for null entries, as decided in
     * getItemViewType.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    private OnLoadMoreListener onLoadMoreListener;

    RecyclerView recyclerView;
    private boolean isLoading;
    /**
     * How many items from the end the last visible row may be before a load triggers.
     */
    private int visibleThreshold = 1;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    public TransactionAdapter(Context context, final ArrayList<TransactionPojo.Data> arrayList, RecyclerView recyclerView) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerView = recyclerView;

        // The cast requires the RecyclerView to already have a LinearLayoutManager when this
        // adapter is built.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Counts the child views currently laid out, which is roughly the rows on screen.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();

                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading) {
                    // With 30 items, 8 visible and the first visible at 21, 30-8=22 <= 21+1=22, so
                    // the load triggers.
                    if ((totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null && arrayList.size() >= 30) {
                            onLoadMoreListener.onLoad();
                        }
                        // Set even when the listener is not called, for example with fewer than 30
                        // entries, so scroll checks stay off until setLoaded.
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_transaction, parent, false);
            return new itemViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.load_more_layout, parent, false);
            return new ProgressBarViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Progress rows have nothing to bind.
        if (holder instanceof itemViewHolder) {
            itemViewHolder currentholder = (itemViewHolder) holder;
            currentholder.adapterTransactionBinding.setTransaction(arrayList.get(i));

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Re-arms the scroll check after the caller has finished a page load.
     */
    public void setLoaded() {
        isLoading = false;
    }

    private class ProgressBarViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressBarViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressbar_load_more);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry picks the progress layout, so a spinner row is shown by adding null to the
        // list.
        return arrayList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {
        AdapterTransactionBinding adapterTransactionBinding;

        public itemViewHolder(View itemView) {
            super(itemView);

            // bind only works if adapter_transaction is a data-binding layout, because the
            // generated AdapterTransactionBinding comes from it.
            adapterTransactionBinding = DataBindingUtil.bind(itemView);
        }
    }
}

package com.vallato.framework.pull.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.framework.R;
import com.vallato.framework.pull.adapter.BaseHolderAdapter;
import com.vallato.framework.pull.listener.LoadMoreListenerImp;
import com.vallato.framework.pull.listener.OnLoadMoreListener;

/**
 * Load-more footer state of one BaseHolderAdapter. The footer row exists once a listener is set and
 * the list has items. When the footer is bound in the Complete state the listener is called and the
 * state becomes Loading; the owner then reports the page with loadMoreComplete, loadMoreEnd or
 * loadMoreFail. A tap on the failed footer asks again.
 */
public class BaseLoadMoreModule implements LoadMoreListenerImp {

    private final BaseHolderAdapter<?, ?> adapter;

    private OnLoadMoreListener listener;

    private LoadMoreStatus status = LoadMoreStatus.Complete;

    public BaseLoadMoreModule(BaseHolderAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        boolean had = hasLoadMoreView();
        this.listener = listener;
        adapter.onLoadMoreViewChanged(had, hasLoadMoreView());
    }

    public boolean isLoading() {
        return status == LoadMoreStatus.Loading;
    }

    /**
     * Whether the adapter shows the footer row: a listener is set and the list is not empty.
     */
    public boolean hasLoadMoreView() {
        return listener != null && !adapter.getData().isEmpty();
    }

    /**
     * The page arrived and more may follow.
     */
    public void loadMoreComplete() {
        setStatus(LoadMoreStatus.Complete);
    }

    /**
     * The last page arrived; the footer shows the end text and asks no more.
     */
    public void loadMoreEnd() {
        setStatus(LoadMoreStatus.End);
    }

    /**
     * The page failed; the footer shows the failure text until tapped.
     */
    public void loadMoreFail() {
        setStatus(LoadMoreStatus.Fail);
    }

    private void setStatus(LoadMoreStatus status) {
        if (this.status == status) {
            return;
        }
        this.status = status;
        if (hasLoadMoreView()) {
            adapter.notifyItemChanged(adapter.getLoadMoreViewPosition());
        }
    }

    /**
     * Shows the child view of the footer that matches the state. Reaching the footer in the
     * Complete state starts loading.
     */
    public void bindFooter(View footer) {
        if (status == LoadMoreStatus.Complete && listener != null) {
            status = LoadMoreStatus.Loading;
            postLoad();
        }
        footer.findViewById(R.id.load_more_loading_view)
                .setVisibility(status == LoadMoreStatus.Loading ? View.VISIBLE : View.GONE);
        footer.findViewById(R.id.load_more_load_complete_view)
                .setVisibility(status == LoadMoreStatus.Complete ? View.VISIBLE : View.GONE);
        footer.findViewById(R.id.load_more_load_fail_view)
                .setVisibility(status == LoadMoreStatus.Fail ? View.VISIBLE : View.GONE);
        footer.findViewById(R.id.load_more_load_end_view)
                .setVisibility(status == LoadMoreStatus.End ? View.VISIBLE : View.GONE);
        footer.findViewById(R.id.load_more_load_fail_view).setOnClickListener(v -> {
            if (status == LoadMoreStatus.Fail && listener != null) {
                setStatus(LoadMoreStatus.Loading);
                postLoad();
            }
        });
    }

    /**
     * The listener is posted, so it never runs inside a layout or bind pass.
     */
    private void postLoad() {
        RecyclerView recyclerView = adapter.getRecyclerView();
        Runnable load = () -> {
            if (listener != null && status == LoadMoreStatus.Loading) {
                listener.onLoadMore();
            }
        };
        if (recyclerView != null) {
            recyclerView.post(load);
        } else {
            load.run();
        }
    }
}

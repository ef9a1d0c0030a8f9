/*
 * Lists authorizations in a pull-to-refresh RecyclerView and lets the user remove one after
 * confirming in a dialog. The "type" argument picks both the adapter mode and which paged list
 * request is used. Refresh loads the first page and load-more loads the next. onParseSuccess uses
 * the refreshing flag to decide whether a page replaces the list or extends it. A confirmed
 * removal sends a request for the remembered entry, and its success starts a fresh first-page
 * load.
 */
package com.dalnevik.tommy.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.me.AuthorizationListAdapter;
import com.dalnevik.tommy.entity.authorized.AuthorizedVo;
import com.dalnevik.tommy.request.authorization.AuthorizationRemoveReq;
import com.dalnevik.tommy.request.authorization.AuthorizedListReq;
import com.dalnevik.tommy.request.authorization.AuthorizedMeListReq;
import com.dalnevik.tommy.request.base.BeanListRequest;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.dialog.ConfirmDialog;

import java.util.List;

public class AuthorizationListFragment extends BaseFrament implements SwipeRefreshLayout.OnRefreshListener, ConfirmDialog.OnBtnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    VerticalSwipeRefreshLayout swipeRefresh;

    private View containerView;
    private BeanListRequest listRequest;
    /**
     * The entry whose remove button was tapped last. The confirm handler reads it, so it must be
     * set before the dialog is shown.
     */
    private AuthorizedVo authorizedVo;
    AuthorizationListAdapter authorizationListAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.activity_recycler, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        initPull(swipeRefresh);
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "remove_authorization");
        confirmDialog.setOnBtnClickListener(this);
        // Without arguments or a "type" key, type stays 0 and AuthorizedListReq is used. Any other
        // value selects AuthorizedMeListReq.
        int type = 0;
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        authorizationListAdapter = new AuthorizationListAdapter(getContext(), type);
        recyclerView.setAdapter(authorizationListAdapter);
        if (type == 0) {
            listRequest = new AuthorizedListReq(this, this);
        } else {
            listRequest = new AuthorizedMeListReq(this, this);
        }
        authorizationListAdapter.setOnRemoveListener(new AuthorizationListAdapter.OnRemoveClickListener() {
            @Override
            public void onRemoveClicking(AuthorizedVo authorizedVo) {
                // The field is written through AuthorizationListFragment.this because the callback
                // parameter has the same name and hides it.
                AuthorizationListFragment.this.authorizedVo = authorizedVo;
                confirmDialog.show();
            }
        });
    }

    @Override
    public void onParseSuccess(int requestCode, Object result, boolean isAll, Object extra) {
        super.onParseSuccess(requestCode, result, isAll, extra);
        // A null result is ignored, and the refresh indicator is left as it was.
        if (result == null) {
            return;
        }
        switch (requestCode) {
            // authorization list requests
            case AuthorizedListReq.HASH_CODE:
            case AuthorizedMeListReq.HASH_CODE:
                List<AuthorizedVo> authorizedVoList = (List<AuthorizedVo>) result;
                // A refreshing layout means the first page was requested, so the result replaces
                // the data. Otherwise it is a further page and is appended.
                if (swipeRefresh.isRefreshing()) {
                    authorizationListAdapter.setNewData(authorizedVoList);
                } else {
                    authorizationListAdapter.addData(authorizedVoList);
                }
                swipeRefresh.setRefreshing(false);
                break;
            // authorization removed
            case AuthorizationRemoveReq.HASH_CODE:
                // Setting refreshing first makes the reloaded first page replace the list instead
                // of being appended after the removed entry.
                swipeRefresh.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        listRequest.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        listRequest.loadNextPage();
    }

    @Override
    public void OnBtnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // The request object is not kept. Its result comes back to onParseSuccess under
                // AuthorizationRemoveReq.HASH_CODE.
                new AuthorizationRemoveReq(this, this, authorizedVo.getoUser().getUid(), authorizedVo.getNid());
                break;
        }
    }
}

/*
 * Base fragment for one message tab: the subclass supplies the view model and adapter, and this
 * class wires them to a refresh layout and a RecyclerView. Pages arrive through the view model's
 * getMessageLiveData and replace or extend the list according to its isRefresh flag, while the
 * load-more footer follows each page's hasMore. MessageManager events are forwarded onto the view
 * model's messageLiveData, so handleMessageEvent removes or marks rows in place under the view
 * lifecycle. The first load runs on the first onResume, and the listener lives from onViewCreated
 * to onDestroyView.
 */
package com.bd.ad.v.game.center.message.architecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.EventLogFactory;
import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.databinding.MessageCommonFragmentBinding;
import com.bd.ad.v.game.center.utils.DimenUtils;
import com.bd.ad.v.game.center.home.exposure.RenderExposeTracker;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bd.ad.v.game.center.message.manager.MessageListener;
import com.bd.ad.v.game.center.message.manager.MessageManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.Map;

public abstract class MessageCommonFragment<A extends MessageCommonAdapter, VM extends MessageCommonViewModel> extends BaseFragment implements MessageListener {
    protected A adapter;
    private MessageCommonFragmentBinding binding;
    protected VM viewModel;
    private View emptyView;
    /**
     * Tracks which rows are on screen in order to report exposure events.
     */
    private RenderExposeTracker listHelper = new RenderExposeTracker();
    //是否为第一次进入
    private boolean firstResume = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.message_common_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created per view, after the binding exists, so every observer registered below sees the
        // same instance.
        viewModel = createViewModel();
        binding.setViewModel(viewModel);
        // LiveData in this fragment is observed with the view lifecycle as owner, so observers
        // live as long as this view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initRecyclerView();
        initRefresh();
        observeData();
        MessageManager.getInstance().addListener(this);
        // Manager callbacks are routed through this LiveData, so events are handled only while the
        // view lifecycle is active.
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), this::handleMessageEvent);
    }

    protected abstract A createAdapter();

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = createAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Reports each row that becomes visible as a message_item_show exposure with its read
        // status, type and id.
        listHelper.attach(binding.recyclerView, new RenderExposeTracker.ExposureCallback() {
            @Override
            public void onItemExposed(View view, boolean exposed, int position) {
                // Positions outside the data list (the empty view) are ignored.
                if (exposed && adapter.getData() != null && position >= 0 && adapter.getData().size() > position) {
                    MessageDetailResponseBean.MessagesDetailBean item = adapter.getData().get(position);
                    EventLogFactory.newBuilder().event("message_item_show")
                            .put("message_status", item.readStatus)
                            .put("message_type", item.messageType)
                            .put("message_id", item.id).exposure().report();
                }
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> map) {
            }
        });
        //空页面
        emptyView = LayoutInflater.from(activity).inflate(R.layout.v_layout_empty_page, null);
        // Sized to the screen width and the screen height minus 120dp; it is attached to the
        // adapter in the first onResume.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(DimenUtils.getScreenWidth(),
                DimenUtils.getScreenHeight() - DimenUtils.dp2px(120f)));
        TextView tv_empty_msg = emptyView.findViewById(R.id.tv_empty_msg);
        tv_empty_msg.setText("还没有内容");
    }


    private void observeData() {
        viewModel.getMessageLiveData().observe(getViewLifecycleOwner(), this::onDataLoaded);
    }

    private void onDataLoaded(MessageDetailResponseBean messageDetailResponseBean) {
        if (messageDetailResponseBean != null) {
            if (viewModel.isRefresh) {
                // A reload replaces the rows and a next page is appended; loadMessages set the
                // flag when the request began.
                adapter.setNewData(messageDetailResponseBean.getMessageList());
            } else {
                adapter.addData(messageDetailResponseBean.getMessageList());
            }
        }

        if (messageDetailResponseBean != null && messageDetailResponseBean.hasMore) {
            binding.refreshLayout.finishLoadMore();
        } else {
            // With no more pages, the footer switches to its done state only when rows exist; an
            // empty list leaves it as it is.
            if (!adapter.getData().isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Loading more on a list shorter than the screen follows hasMore; a null response counts as false.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(messageDetailResponseBean != null && messageDetailResponseBean.hasMore);
        // Exposure is rechecked after the rows change so that newly shown rows are reported.
        listHelper.refresh(false);
    }

    private void initRefresh() {
        viewModel.getRefreshing().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Load more asks the view model for the next page (refresh false).
        binding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onRefresh);
        binding.refreshFooter.setMsg(R.string.v_message_load_done);
        // 0x602B2318 is an ARGB value, so the footer text is drawn with alpha 0x60.
        binding.refreshFooter.setTextColor(0x602B2318);
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            // While the view model reports loading, the header's refresh animation runs; false
            // closes it.
            binding.refreshLayout.autoRefresh();
        } else {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.requestData(false);
    }

    protected abstract VM createViewModel();

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            // Only the first resume loads, and with the pager's resume-only-current behaviour this
            // happens when the tab is first shown.
            viewModel.initData(true);
            // Set after the first request starts; the adapter shows it whenever the list is empty.
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addListener in onViewCreated, so events stop together with the view.
        MessageManager.getInstance().removeListener(this);
    }

    @Override
    public void onMessageChanged(MessageListener.MessageEvent event) {
        // LiveData's setValue must run on the main thread; the observer then calls
        // handleMessageEvent while the view lifecycle is active.
        viewModel.messageLiveData.setValue(event);
    }

    /**
     * 处理消息事件,子类可覆写
     */
    protected void handleMessageEvent(MessageListener.MessageEvent event) {
        switch (event.type) {
            case "delete":
                //删除消息根据列表消息findindex的id与slected消息id比较，相同就remove
                for (int index = 0; index < adapter.getData().size(); index++) {
                    if (adapter.getData().get(index).id == event.id) {
                        adapter.removeAt(index);
                        return;
                    }
                }
                break;
            case "read":
                //已读消息根据列表消息findindex的id与slected消息id比较，相同就更改isUnread
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).id == event.id) {
                        // Updates the row in place and redraws only that position.
                        adapter.getData().get(i).setIsUnRead(false);
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
                break;
            case "read_all":
                //全部已读后刷新数据
                createViewModel().requestData(true);
                break;
            default:
                break;
        }
    }


}

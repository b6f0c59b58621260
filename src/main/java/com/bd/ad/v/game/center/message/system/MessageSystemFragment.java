package com.bd.ad.v.game.center.message.system;

import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.architecture.MessageCommonFragment;
import com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel;

public class MessageSystemFragment extends MessageCommonFragment {

    /**
     * Despite its name, this only creates a new fragment and sets up no views.
     */
    public static MessageSystemFragment initRecyclerView() {
        return new MessageSystemFragment();
    }

    @Override
    protected MessageCommonAdapter createAdapter() {
        return observeData();
    }

    @Override
    protected MessageCommonViewModel createViewModel() {
        return initRefresh();
    }

    // init adapter
    protected MessageSystemAdapter observeData() {
        // The adapter is created once; later calls return the same instance.
        if (adapter == null) {
            adapter = new MessageSystemAdapter();
        }
        return (MessageSystemAdapter) adapter;
    }

    protected MessageSystemViewModel initRefresh() {
        // The view model is scoped to owner and created only once per fragment.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(owner).get(MessageSystemViewModel.class);
        }
        return (MessageSystemViewModel) viewModel;
    }
}

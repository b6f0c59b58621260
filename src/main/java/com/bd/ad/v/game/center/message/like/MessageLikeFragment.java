/*
 * Supplies the like tab's adapter and view model to the common message fragment. Each is created
 * once, stored in the inherited field and reused on later calls.
 */
package com.bd.ad.v.game.center.message.like;

import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.architecture.MessageCommonFragment;
import com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel;

public class MessageLikeFragment extends MessageCommonFragment {

    public static MessageLikeFragment newInstance() {
        MessageLikeFragment fragment = new MessageLikeFragment();
        return fragment;
    }

    @Override
    protected MessageCommonAdapter createAdapter() {
        return getOrCreateAdapter();
    }

    @Override
    protected MessageCommonViewModel createViewModel() {
        return getOrCreateViewModel();
    }

    protected MessageLikeAdapter getOrCreateAdapter() {
        // The adapter is created only on the first call; later calls return the same instance and
        // its rows.
        if (adapter == null) {
            adapter = new MessageLikeAdapter();
        }
        return (MessageLikeAdapter) adapter;
    }

    protected MessageLikeViewModel getOrCreateViewModel() {
        if (viewModel == null) {
            // The view model comes from the activity's provider, so it outlives this fragment's
            // view and is shared with anything in the same activity asking for
            // MessageLikeViewModel.
            viewModel = new ViewModelProvider(activity).get(MessageLikeViewModel.class);
        }
        return (MessageLikeViewModel) viewModel;
    }
}

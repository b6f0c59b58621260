/*
 * Supplies the reply tab's adapter and view model to the common message fragment. Each is created
 * once, stored in the inherited field and reused on later calls.
 */
package com.bd.ad.v.game.center.message.reply;

import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.architecture.MessageCommonFragment;
import com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel;

public class MessageReplyFragment extends MessageCommonFragment {

    public static MessageReplyFragment newInstance() {
        MessageReplyFragment fragment = new MessageReplyFragment();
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

    protected MessageReplyAdapter getOrCreateAdapter() {
        // The adapter is created only on the first call; later calls return the same instance and
        // its rows.
        if (adapter == null) {
            adapter = new MessageReplyAdapter();
        }
        return (MessageReplyAdapter) adapter;
    }

    protected MessageReplyViewModel getOrCreateViewModel() {
        if (viewModel == null) {
            // The view model comes from the activity's provider, so it outlives this fragment's
            // view and is shared with anything in the same activity asking for
            // MessageReplyViewModel.
            viewModel = new ViewModelProvider(activity).get(MessageReplyViewModel.class);
        }
        return (MessageReplyViewModel) viewModel;
    }
}

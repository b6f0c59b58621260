/*
 * Supplies the system-message tab of the shared message screen: the base fragment's two create
 * hooks return lazily built instances kept in the inherited adapter and viewModel fields, so
 * repeated calls reuse the same objects instead of building new ones.
 */
package com.bd.ad.v.game.center.message.system;

import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.architecture.MessageCommonFragment;
import com.bd.ad.v.game.center.message.architecture.MessageCommonViewModel;

public class MessageSystemFragment extends MessageCommonFragment {

    public static MessageSystemFragment newInstance() {
        return new MessageSystemFragment();
    }

    @Override
    protected MessageCommonAdapter createAdapter() {
        return getOrCreateAdapter();
    }

    @Override
    protected MessageCommonViewModel createViewModel() {
        return getOrCreateViewModel();
    }

    // init adapter
    protected MessageSystemAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new MessageSystemAdapter();
        }
        // The cast relies on the field holding the MessageSystemAdapter made above.
        return (MessageSystemAdapter) adapter;
    }

    protected MessageSystemViewModel getOrCreateViewModel() {
        // Scoped to the activity, like the other tabs, and created only once per fragment.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(MessageSystemViewModel.class);
        }
        return (MessageSystemViewModel) viewModel;
    }
}

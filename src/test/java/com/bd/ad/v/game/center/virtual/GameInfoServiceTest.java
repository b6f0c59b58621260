package com.bd.ad.v.game.center.virtual;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.IBinder;

import com.bd.ad.mira.game.IGameInfoCallBack;
import com.bd.ad.mira.game.IGameInfoInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game bound to the game-info service asks for its device id before the game has set it; the
 * answer arrives once it is set.
 */
@RunWith(RobolectricTestRunner.class)
public class GameInfoServiceTest {

    @Test
    public void pendingDidFetchIsAnsweredWhenTheDidIsSet() throws Exception {
        GameInfoService service = Robolectric.setupService(GameInfoService.class);
        IBinder binder = service.onBind(new Intent());
        IGameInfoInterface gameInfo = IGameInfoInterface.Stub.asInterface(binder);
        String[] received = new String[1];
        gameInfo.fetchDid("com.example.game1001", new IGameInfoCallBack.Stub() {
            @Override
            public void onDidFetch(String did) {
                received[0] = did;
            }
        });
        gameInfo.setGameDid("com.example.game1001", "did-1");
        assertEquals("did-1", received[0]);
    }
}

/*
 * Robolectric test against a RoomServer: it logs user 1001 in, checks that 1003 joined, listens on
 * the socket bus for decoded interactive-emoji messages, then sends emojis through
 * PublicChatInputViewModel. The first emoji must come back once with its id, the sender's name and
 * a dice gif url, and the second must be refused with a failure text in the view model. tearDown
 * shuts the server down after the test.
 */
package cn.v6.chat.viewmodel;

import static com.fv.live.room.RoomServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fv.live.room.RoomServer;
import com.fv.live.room.publicchat.bean.InteractiveEmojiSocketInfo;
import com.fv.live.room.publicchat.bean.InteractiveEmojiSocketBean;
import com.hf.baselib.socketcore.TcpPipeBus;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An interactive emoji sent from the chat input comes back on the room socket with one of its pictures. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveEmojiTest {

    private RoomServer room;

    @After
    public void tearDown() throws Exception {
        room.shutdown();
    }

    @Test
    public void randomEmojiComesBackOnTheRoomSocketAndANobleOneIsRefused() throws Exception {
        room = new RoomServer();
        room.login("1001");
        assertTrue(room.joined("1003"));
        List<InteractiveEmojiSocketInfo> sent = new CopyOnWriteArrayList<>();
        // The subscription is made before sending so the echoed message cannot arrive unseen.
        Disposable listening = TcpPipeBus.Companion.getInstance().toObservable(1628, InteractiveEmojiSocketBean.class)
                .subscribe(bean -> sent.add(bean.getContent()));
        PublicChatInputViewModel input = new PublicChatInputViewModel();
        input.sendInteractiveEmoji("2", "21");
        // Waits until exactly one echo has been collected, failing if settle reports that the
        // condition never held.
        assertTrue(settle(() -> sent.size() == 1));
        // Disposed before the second send, so the refused emoji cannot add to the list.
        listening.dispose();
        assertEquals("21", sent.get(0).getEmojiId());
        assertEquals("Neo", sent.get(0).getPMsg().getFrom());
        // Any of three dice pictures is accepted because the server picks one at random.
        assertTrue(sent.get(0).getUrl().matches(".*/files/dice-[123]\\.gif"));

        input.sendInteractiveEmoji("2", "22");
        // The refusal arrives asynchronously, so the test waits for the failure value to be set
        // before checking its text.
        assertTrue(settle(() -> input.getInteractiveEmojiSendFailed().getValue() != null));
        assertEquals("贵族1级解锁", input.getInteractiveEmojiSendFailed().getValue());
    }
}

/*
 * Tests the frames HFSocketUtil builds for the room socket and how decryptContent reads their
 * content back. The send-message and auth-key frames carry their JSON in an encoded content field
 * whose text avoids + / =. Each of these is parsed with TcpCommand and decoded again to compare
 * with what was sent. Login and disconnect frames are compared as literal text. decryptContent's
 * flag chooses whether the content is unzipped, and text that fails to decode comes back with only
 * the character mapping undone.
 */
package com.hf.baselib.socketcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room socket's frames: what the client sends, and how a received frame is read back. */
@RunWith(RobolectricTestRunner.class)
public class HFSocketUtilTest {

    @Test
    public void sendMessageFrameCarriesZippedMappedContentThatReadsBack() throws Exception {
        // The content mixes multibyte text with runs of punctuation, so the round trip below has
        // to survive the zip, the Base64 and the character mapping without altering a byte.
        JSONObject msg = new JSONObject().put("t", "msg_room")
                .put("content", new JSONObject().put("r", "10086").put("m", "你好 ~~ ?>?>?> hello"));
        String frame = HFSocketUtil.Companion.buildSendMessageCommand(msg.toString());

        assertTrue(frame.startsWith("command=sendmessage\r\ncontent="));
        assertTrue(frame.endsWith("\r\n"));
        // A buffer:: line holding the frame's character count is put in front before TcpCommand
        // parses it. The auth-key test below gives TcpCommand its frame as it is.
        TcpCommand command = new TcpCommand("buffer::" + frame.length() + "\r\n" + frame);
        assertEquals("sendmessage", command.getCommandValue());
        String content = command.getContentValue();
        // the Base64 alphabet's + / = never travel: they are sent as ( ) @
        assertTrue(content, content.matches("[A-Za-z0-9()@]+"));
        // With true, decryptContent undoes the mapping, decodes Base64 and unzips, so the result
        // must equal the JSON text exactly.
        assertEquals(msg.toString(), HFSocketUtil.Companion.decryptContent(content, true));
    }

    @Test
    public void receivedFramesWithEncNoOrNotBase64AreReadPlainly() {
        // a received frame with enc=no holds plain Base64, mapped but not zipped
        String plain = java.util.Base64.getEncoder().encodeToString("{\"typeID\":\"-2\"}>?".getBytes())
                .replace('+', '(').replace('/', ')').replace('=', '@');
        // The plain text is 17 bytes, 5 full groups of 3 plus 2, so its Base64 ends in one = pad,
        // sent as @. With false nothing is unzipped, and the mapping back gives the bytes as they
        // were.
        assertEquals("{\"typeID\":\"-2\"}>?", HFSocketUtil.Companion.decryptContent(plain, false));
        // text that is not Base64 comes back mapped, not thrown
        assertEquals("not+base64/!", HFSocketUtil.Companion.decryptContent("not(base64)!", true));
        // A null content gives null rather than an exception.
        assertNull(HFSocketUtil.Companion.decryptContent(null, true));
    }

    @Test
    public void loginFrameIsPlainAndOnlyTheExactSuccessReplyCounts() {
        // The login frame is sent in the clear, with fields in the order uid, encpass, roomid and
        // each line ended by \r\n.
        assertEquals("command=login\r\nuid=123\r\nencpass=tk\r\nroomid=456\r\n",
                HFSocketUtil.Companion.loginCommand("123", "tk", "456"));
        String success = "47\r\nenc=no\r\ncommand=result\r\ncontent=login.success\r\n";
        assertTrue(HFSocketUtil.Companion.isLoginSuccess(success));
        // The same frame with any content other than login.success is rejected, and so is null.
        assertFalse(HFSocketUtil.Companion.isLoginSuccess("47\r\nenc=no\r\ncommand=result\r\ncontent=login.failed\r\n"));
        assertFalse(HFSocketUtil.Companion.isLoginSuccess(null));
        // The disconnect frame is one fixed string, with no arguments.
        assertEquals("00000020\r\ncommand=disconnect\r\n", HFSocketUtil.Companion.disconnectCommand());
    }

    @Test
    public void authKeyFrameCarriesTheTicketInsideTheEncodedContent() throws Exception {
        String frame = HFSocketUtil.Companion.authKeyCommand("ticket-1");
        TcpCommand command = new TcpCommand(frame);
        JSONObject sent = new JSONObject(HFSocketUtil.Companion.decryptContent(command.getContentValue(), true));
        assertEquals("priv_info", sent.getString("t"));
        assertEquals("ticket-1", sent.getJSONObject("content").getString("encpass"));
        assertEquals(3, sent.getJSONObject("content").getInt("mobile"));
        // The ticket shows up only after decoding, never in the raw frame.
        assertFalse(frame.contains("ticket-1"));
    }
}

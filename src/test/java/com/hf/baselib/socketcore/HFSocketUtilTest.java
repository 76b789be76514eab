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
        JSONObject msg = new JSONObject().put("t", "msg_room")
                .put("content", new JSONObject().put("r", "10086").put("m", "你好 ~~ ?>?>?> hello"));
        String frame = HFSocketUtil.Companion.buildSendMessageCommand(msg.toString());

        assertTrue(frame.startsWith("command=sendmessage\r\ncontent="));
        assertTrue(frame.endsWith("\r\n"));
        TcpCommand command = new TcpCommand("buffer::" + frame.length() + "\r\n" + frame);
        assertEquals("sendmessage", command.getCommandValue());
        String content = command.getContentValue();
        // the Base64 alphabet's + / = never travel: they are sent as ( ) @
        assertTrue(content, content.matches("[A-Za-z0-9()@]+"));
        assertEquals(msg.toString(), HFSocketUtil.Companion.decryptContent(content, true));
    }

    @Test
    public void everyBase64SpecialCharacterIsMappedBothWays() {
        StringBuilder all = new StringBuilder();
        for (String text : new String[] {"msg 105", "hello world", "\u4f60\u597d", "aaaa"}) {
            String sent = HFSocketUtil.Companion.encryptContent(text);
            assertFalse(sent, sent.contains("+") || sent.contains("/") || sent.contains("="));
            assertEquals(text, HFSocketUtil.Companion.decryptContent(sent, true));
            all.append(sent);
        }
        String sentAll = all.toString();
        assertTrue(sentAll, sentAll.contains("(") && sentAll.contains(")") && sentAll.contains("@"));
        // a received frame with enc=no holds plain Base64, mapped but not zipped
        String plain = java.util.Base64.getEncoder().encodeToString("{\"typeID\":\"-2\"}>?".getBytes())
                .replace('+', '(').replace('/', ')').replace('=', '@');
        assertEquals("{\"typeID\":\"-2\"}>?", HFSocketUtil.Companion.decryptContent(plain, false));
        // text that is not Base64 comes back mapped, not thrown
        assertEquals("not+base64/!", HFSocketUtil.Companion.decryptContent("not(base64)!", true));
        assertNull(HFSocketUtil.Companion.decryptContent(null, true));
    }

    @Test
    public void loginFrameIsPlainAndOnlyTheExactSuccessReplyCounts() {
        assertEquals("command=login\r\nuid=123\r\nencpass=tk\r\nroomid=456\r\n",
                HFSocketUtil.Companion.loginCommand("123", "tk", "456"));
        String success = "47\r\nenc=no\r\ncommand=result\r\ncontent=login.success\r\n";
        assertTrue(HFSocketUtil.Companion.isLoginSuccess(success));
        assertFalse(HFSocketUtil.Companion.isLoginSuccess("47\r\nenc=no\r\ncommand=result\r\ncontent=login.failed\r\n"));
        assertFalse(HFSocketUtil.Companion.isLoginSuccess(null));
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
        assertFalse(frame.contains("ticket-1"));
    }

    @Test
    public void flagsDecideKickedForbiddenShortageAndUnboundPhone() {
        HFSocketUtil.Companion u = HFSocketUtil.Companion;
        assertTrue(u.isOnKickOut("101"));
        assertTrue(u.isOnKickOut("113"));
        assertFalse(u.isOnKickOut("102"));
        assertFalse(u.isOnKickOut("001"));
        for (String flag : new String[] {"101", "102", "112", "113"}) {
            assertTrue(flag, u.isForbidInRoom(flag));
        }
        assertFalse(u.isForbidInRoom("105"));
        assertTrue(u.isOnShortage("105"));
        assertFalse(u.isOnShortage("1"));
        assertTrue(u.isUnBindPhone("406"));
        assertTrue(u.isRadioUserBlack("519"));
        assertTrue(u.isFlag402("402"));
        assertFalse(u.isUnBindPhone(null));
    }

    @Test
    public void tcpCommandReadsKeyValueLines() {
        TcpCommand command = new TcpCommand("buffer::77\r\nenc=yes\r\ncommand=receivemessage\r\n"
                + "content=ab@@\r\ncontent=second\r\n\r\n");
        assertEquals("receivemessage", command.getCommandValue());
        assertEquals("ab@@", command.getContentValue());
        assertTrue(command.getEncBoolValue());
        // a value may itself hold '=' (plain Base64 of local frames)
        TcpCommand local = new TcpCommand("buffer::-1\r\nenc=no\r\ncommand=local\r\ncontent=eyJ9==\r\n");
        assertEquals("eyJ9==", local.getContentValue());
        assertFalse(local.getEncBoolValue());
        assertNull(new TcpCommand(null).getCommandValue());
        assertNull(new TcpCommand("garbage without pairs").getContentValue());
    }
}

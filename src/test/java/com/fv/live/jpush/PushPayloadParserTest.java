/*
 * Feeds PushPayloadParser intents shaped like the ways a notification tap arrives, and checks the
 * PushBean it builds. A JPush tap carries the JSON in one extra and the message id and platform in
 * others. A vendor tap carries one JSON object, either as an extra or URL-encoded in the data
 * URI's data parameter. Absent or unparsable payloads must give null, not an exception.
 */
package com.fv.live.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.fv.live.jpush.bean.PushBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A notification tap: the push payload the JPush receiver or a vendor channel hands to PushActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushPayloadParserTest {

    /**
     * The quotes are escaped so that this text can sit inside another JSON string. The parser has
     * to decode the outer object and then parse the info string again to reach type, rid and uid.
     */
    private static final String INFO = "{\\\"type\\\":\\\"room\\\",\\\"rid\\\":\\\"8866\\\",\\\"uid\\\":\\\"12\\\"}";

    @Test
    public void jpushExtrasGiveTheTargetAndMessageId() {
        Intent intent = new Intent();
        intent.putExtra("cn.jpush.android.EXTRA", "{\"info\":\"" + INFO + "\"}");
        intent.putExtra("msg_id", "m-1");
        intent.putExtra("platform", "0");
        PushBean bean = PushPayloadParser.INSTANCE.parse(intent);
        assertEquals("room", bean.getType());
        assertEquals("8866", bean.getRid());
        assertEquals("m-1", bean.getMsgid());
        assertEquals("0", bean.getPlatform());
    }

    @Test
    public void vendorPayloadComesFromExtraOrUri() {
        // Here msg_id and the platform come from the payload itself. rom_type is a number, and the
        // parser must turn 2 into the string "2".
        String payload = "{\"msg_id\":\"m-2\",\"rom_type\":2,\"n_extras\":{\"info\":\"" + INFO + "\"}}";
        Intent extra = new Intent().putExtra("JMessageExtra", payload);
        PushBean fromExtra = PushPayloadParser.INSTANCE.parse(extra);
        assertEquals("8866", fromExtra.getRid());
        assertEquals("m-2", fromExtra.getMsgid());
        assertEquals("2", fromExtra.getPlatform());

        // Uri.encode protects the JSON's braces and quotes in the query, and the parser must
        // decode them back before parsing.
        Intent data = new Intent().setData(Uri.parse("fvlive://push?data=" + Uri.encode(payload)));
        assertEquals("8866", PushPayloadParser.INSTANCE.parse(data).getRid());
    }

    @Test
    public void missingOrBrokenPayloadsGiveNothing() {
        // A null intent, an empty one, an extra with no info key and malformed JSON all give null,
        // and none of them throws.
        assertNull(PushPayloadParser.INSTANCE.parse(null));
        assertNull(PushPayloadParser.INSTANCE.parse(new Intent()));
        assertNull(PushPayloadParser.INSTANCE.parse(new Intent().putExtra("cn.jpush.android.EXTRA", "{\"other\":1}")));
        assertNull(PushPayloadParser.INSTANCE.parse(new Intent().putExtra("JMessageExtra", "{not json")));
    }
}

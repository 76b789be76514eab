package com.fv.live.flutter.pigeon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The messages between the host and the Flutter pages, through the pigeon codec both sides use. */
public class HostMessageCodecTest {

    @Test
    public void routeRequestAndPageResultSurviveTheRoundTrip() {
        HostMessageCodec codec = new HostMessageCodec();
        NativeRouteRequest open = new NativeRouteRequest(NativeRouteAction.POC_NATIVE_PAGE);
        FlutterPageResult closed = new FlutterPageResult("about", FlutterPageResultStatus.CANCELLED, "r-1",
                Collections.singletonMap("k", "v"));
        List<Object> message = Arrays.asList(open, closed, null);

        ByteBuffer encoded = codec.encodeMessage(message);
        encoded.rewind();
        assertEquals(message, codec.decodeMessage(encoded));
    }
}

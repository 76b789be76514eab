/*
 * Tests red-rain claiming against one ApiServer kept for the whole class, whose dispatcher
 * forwards each request to the static answers field that each test replaces. The first test
 * answers the status padapi for room 10086 with STATUS and claim posts with WON. It drives
 * RedRainSessionViewModel from RAINING to RESULT and checks that a second tap sends no new claim.
 * The second test calls AlchemyRedRainRepository.claim directly and polls one answer from a queue
 * per request, so its calls must follow the queue's order.
 */
package com.fv.live.room.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import com.fv.live.ad.start.AppDriver;
import com.fv.live.room.bean.RedRainOutcome;
import com.fv.live.room.bean.RedRainPhase;
import com.fv.live.room.bean.RedRainUiState;
import com.fv.live.room.repository.AlchemyRedRainRepository;
import com.hf.baselib.net.bean.HttpContentBean;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.kvstore.HFKVStore;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;

/** A red rain in the room: it shows while open, a tap claims it, and the server's answer is the outcome shown. */
@RunWith(RobolectricTestRunner.class)
public class RedRainSessionViewModelTest {

    /**
     * Status for rain 7 in room 10086 with canClaim 1 and hasClaimed 0, where serverTm 1000 falls
     * between openTm 990 and expireTm 1002.
     */
    private static final String STATUS = "{\"flag\":\"001\",\"content\":{\"serverTm\":1000,\"roomUid\":10086,"
            + "\"rainId\":7,\"rainStatus\":1,\"totalNum\":50,\"claimedNum\":3,\"openTm\":990,\"expireTm\":1002,"
            + "\"canClaim\":1,\"hasClaimed\":0}}";
    /**
     * A claim answer for rain 7 with a named reward of 2; the second test builds its rejected
     * variants from it.
     */
    private static final String WON = "{\"flag\":\"001\",\"content\":{\"claim\":{\"rainId\":7,\"status\":3,"
            + "\"reward\":{\"awardType\":1,\"awardId\":55,\"awardNum\":2,\"name\":\"gold bag\",\"icon\":\"\"}}}}";

    /**
     * Supplies settleUntil and settle for the view-model test.
     */
    private final AppDriver driver = new AppDriver(null, false);

    /**
     * One server for the class: some of the app's HTTP clients are kept from the first test on, so a second server
     * would not be reached by them. Each test sets the answers it is about.
     */
    private static volatile Dispatcher answers;
    private static ApiServer server;

    /**
     * Sets this test's answers before the server is created or reused, so the delegating
     * dispatcher reads the current test's answers.
     */
    private static ApiServer server(Dispatcher testAnswers) throws IOException {
        answers = testAnswers;
        if (server == null) {
            server = new ApiServer(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    // The volatile field is read on each request, so answers set on the test
                    // thread are seen by the server's thread.
                    return answers.dispatch(request);
                }
            });
        }
        // each test's app builds its network layer anew
        server.attach();
        // Both tests use the same instance; the second reads its requestCount.
        return server;
    }

    @AfterClass
    public static void shutdown() throws IOException {
        if (server != null) {
            server.shutdown();
        }
    }

    @Before
    public void logIn() {
        // Each test runs as user 501 with a ticket, and the repository's account check compares
        // claim uids against this cached user.
        UserInfoUtils.INSTANCE.cacheLoginUserBean("{\"id\":\"501\",\"rid\":\"5010\"}");
        HFKVStore.put("login_user_ticket", "tk-501");
    }

    @Test
    public void openRainIsClaimedAndTheWinShownWhenTheRainEnds() throws Exception {
        List<String> claims = new CopyOnWriteArrayList<>();
        server(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The status lookup is matched on URL query parameters, and a claim on its form
                // body, which is read only when the status match fails.
                String padapi = request.getRequestUrl().queryParameter("padapi");
                if ("fastVoice-alchemy-redRain.php".equals(padapi)
                        && "10086".equals(request.getRequestUrl().queryParameter("room_uid"))) {
                    return ApiServer.json(STATUS);
                }
                String body = request.getBody().readUtf8();
                if (body.contains("padapi=fastVoice-alchemy-claimRedRain.php")) {
                    claims.add(body);
                    return ApiServer.json(WON);
                }
                // Any other request gets an answer with flag 503.
                return ApiServer.json("{\"flag\":\"503\",\"msg\":\"service unavailable\",\"content\":null}");
            }
        });
        RedRainSessionViewModel viewModel = new RedRainSessionViewModel();
        viewModel.enter("501", 10086L);
        // The first RAINING may take up to 30 s while the app builds its network layer.
        assertTrue(driver.settleUntil(() -> viewModel.getState().getValue().getPhase() == RedRainPhase.RAINING, 30_000));
        RedRainUiState raining = viewModel.getState().getValue();
        // The rain key carries rain 7 from the status answer, and the claim must echo it as
        // rain_id=7.
        assertEquals(7L, raining.getKey().getRainId());

        viewModel.click(raining.getKey());
        assertTrue(driver.settleUntil(() -> viewModel.getState().getValue().getPhase() == RedRainPhase.RESULT, 10000));
        RedRainOutcome outcome = viewModel.getState().getValue().getOutcome();
        assertEquals(RedRainOutcome.Kind.WON, outcome.getKind());
        assertEquals("gold bag", outcome.getReward().getName());
        assertEquals(2, outcome.getReward().getAwardNum());
        // Exactly one claim was posted.
        assertEquals(1, claims.size());
        assertTrue(claims.get(0), claims.get(0).contains("rain_id=7"));

        // a second tap on the same rain claims nothing more
        viewModel.click(raining.getKey());
        // A 300 ms settle gives a wrongly sent second claim time to reach the dispatcher.
        driver.settle(300);
        assertEquals(1, claims.size());
    }

    /**
     * Runs the suspend claim to completion and returns only the content, so any exception from the
     * call reaches the caller.
     */
    private static RedRainOutcome claim(AlchemyRedRainRepository repository, long rainId, String uid)
            throws InterruptedException {
        HttpContentBean<RedRainOutcome> answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.claim(rainId, uid, continuation));
        return answer.getContent();
    }

    @Test
    public void claimAnswersMapToOutcomes() throws Exception {
        // Answers in call order: WON; WON again for a claim on rain 8; WON with a blank name; flag
        // 203 with code 1003; flag 203 with code 1005; flag 105 with plain string content; and an
        // HTML body.
        Queue<String> claimAnswers = new ConcurrentLinkedQueue<>(Arrays.asList(WON, WON,
                WON.replace("gold bag", " "),
                "{\"flag\":\"203\",\"content\":{\"code\":1003,\"message\":\"红包已领完\"}}",
                "{\"flag\":\"203\",\"content\":{\"code\":1005,\"message\":\"等级不足\"}}",
                "{\"flag\":\"105\",\"content\":\"busy\"}",
                "<html>bad gateway</html>"));
        ApiServer server = server(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each request consumes one queued answer.
                return ApiServer.json(claimAnswers.poll());
            }
        });
        AlchemyRedRainRepository repository = new AlchemyRedRainRepository();
        assertEquals(RedRainOutcome.Kind.WON, claim(repository, 7L, "501").getKind());
        // an answer for another rain, or a reward without a name, is not believed
        assertEquals(RedRainOutcome.Kind.INVALID_RESPONSE, claim(repository, 8L, "501").getKind());
        assertEquals(RedRainOutcome.Kind.INVALID_RESPONSE, claim(repository, 7L, "501").getKind());
        // Flag 203 with code 1003 maps to MISSED and keeps the flag.
        RedRainOutcome missed = claim(repository, 7L, "501");
        assertEquals(RedRainOutcome.Kind.MISSED, missed.getKind());
        assertEquals("203", missed.getFlag());
        // Flag 203 with code 1005 maps to a business error that carries the server's message.
        RedRainOutcome refused = claim(repository, 7L, "501");
        assertEquals(RedRainOutcome.Kind.BUSINESS_ERROR, refused.getKind());
        assertEquals("等级不足", refused.getMessage());
        // Flag 105 with string content also maps to a business error, with that string as the
        // message.
        RedRainOutcome plain = claim(repository, 7L, "501");
        assertEquals(RedRainOutcome.Kind.BUSINESS_ERROR, plain.getKind());
        assertEquals("busy", plain.getMessage());
        // The HTML body cannot be parsed as JSON and gives INVALID_RESPONSE.
        assertEquals(RedRainOutcome.Kind.INVALID_RESPONSE, claim(repository, 7L, "501").getKind());

        // a claim made for another account than the one logged in is never sent
        int before = server.requestCount();
        try {
            claim(repository, 7L, "502");
            fail("claim for another account was sent");
        } catch (Exception expected) {
            // The failure must be an IOException, and the request count must be unchanged.
            assertTrue(expected.toString(), expected instanceof IOException);
            assertEquals(before, server.requestCount());
        }
    }
}

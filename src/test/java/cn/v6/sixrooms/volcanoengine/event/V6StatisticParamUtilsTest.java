package cn.v6.sixrooms.volcanoengine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hf.baselib.net.TestSandbox;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public part of every statistics event: where it happened and where the person came from. */
@RunWith(RobolectricTestRunner.class)
public class V6StatisticParamUtilsTest {

    @Test
    public void anEventCarriesItsModulePageAndOrigin() throws Exception {
        TestSandbox.renew();
        JSONObject params = V6StatisticParamUtils.Companion.getPublicParams("room", "index", "hall", "home", "p1");
        assertEquals("room", params.getString("module"));
        assertEquals("index", params.getString("page"));
        assertEquals("hall", params.getString("from_module"));
        assertEquals("home", params.getString("from_page"));
        assertEquals("p1", params.getString("pageid"));
        // the H5 page's shared part names no module
        assertFalse(V6StatisticParamUtils.Companion.getPublicParams(null, "index", "hall", "home", "p1").has("module"));
    }
}

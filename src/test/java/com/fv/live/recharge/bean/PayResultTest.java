package com.fv.live.recharge.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Alipay result string that PayTask.pay returns, as the recharge flow reads it. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void readsStatusResultAndMemo() {
        PayResult ok = new PayResult("resultStatus={9000};memo={};result={{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}}");
        assertEquals("9000", ok.getResultStatus());
        assertEquals("{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}", ok.getResult());
        assertEquals("", ok.getMemo());

        PayResult cancelled = new PayResult("resultStatus={6001};memo={用户中途取消};result={}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("用户中途取消", cancelled.getMemo());
    }

    @Test
    public void emptyOrBrokenStringsGiveNoStatus() {
        assertNull(new PayResult(null).getResultStatus());
        assertNull(new PayResult("").getResultStatus());
        // no braces: no value, so the flow treats it as a failure, never as 9000
        assertEquals("", new PayResult("resultStatus=9000").getResultStatus());
    }
}

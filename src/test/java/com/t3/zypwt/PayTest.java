/*
 * Hands WXPayEntryActivity BaseResp answers built by answer() and checks the toast, the static
 * Constants flags and the next started activity. setUp resets those Constants before each test,
 * because static fields carry over between tests. Building the activity alone already yields the
 * failure toast and clears ISPAYED. For that reason, tests that hand in their own answer set
 * ORDERTYPE only after the build, and that value then decides what a success or a refusal does.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.t3.zypwt.activity.OrderDetailActivity;
import com.t3.zypwt.utils.Constants;
import com.t3.zypwt.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** WeChat pay results (the stand-in answers unpaid; paid answers are handed in here). */
@RunWith(AppTestRunner.class)
public class PayTest {

	@Before
	public void setUp() {
		Constants.ORDERTYPE = "";
		Constants.PACKAGEID = "p-1";
		Constants.UUID = "u-demo";
		Constants.ISPAYED = false;
	}

	/**
	 * Only errCode is set: 0 is taken as paid, and -2, -4 and -5 as the refusals checked below.
	 */
	private static BaseResp answer(int errCode) {
		BaseResp resp = new BaseResp();
		resp.errCode = errCode;
		return resp;
	}

	@Test
	public void standInAnswersUnpaid() {
		// Set to true first, so that the assertFalse after the build proves the build cleared it.
		Constants.ISPAYED = true;
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(Constants.ISPAYED);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void paidFromTheOrderListOpensTheOrder() {
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		// Set after the build, so the failure result from the build was handled with ORDERTYPE
		// still empty.
		Constants.ORDERTYPE = "orderlist";
		activity.onResp(answer(0));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("p-1", next.getStringExtra("packageID"));
		assertEquals("u-demo", next.getStringExtra("uuid"));
	}

	@Test
	public void paidFromTheOrderDetailMarksItPaid() {
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		// Drains any intent started during the build, so the assertNull below sees only what
		// onResp(0) starts.
		shadowOf(activity).getNextStartedActivity();
		Constants.ORDERTYPE = "orderdetail";
		activity.onResp(answer(0));
		assertTrue(Constants.ISPAYED);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void eachRefusalHasItsMessageAndTheConfirmRouteAlwaysOpensTheOrder() {
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		Constants.ORDERTYPE = "comfirmoder";
		// codes[i] must produce texts[i]; under the "comfirmoder" route, every one of these
		// refusals also opens the order detail.
		int[] codes = { -2, -4, -5 };
		String[] texts = { "用户取消", "服务拒绝", "支付失败" };
		for (int i = 0; i < codes.length; i++) {
			activity.onResp(answer(codes[i]));
			assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
			assertEquals(OrderDetailActivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
}

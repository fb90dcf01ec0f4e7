/*
 * Runs the activity under Robolectric against the stub SDK and the stub Unity player. Each test
 * builds a fresh activity with System.out captured, makes its calls, and drains the main looper so
 * posted answers run. It then checks the toast, the wait dialog, the captured output or the Unity
 * log, which holds every message the game would receive.
 */
package com.altavex.zhangfeirun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.talsavel.tool.UnityUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {

	/**
	 * The paycode is not blank, so the stub answers with its unpaid codes rather than NO_PAYCODE.
	 */
	private static final String PAYCODE = "30000812345601";
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private UnityPlayerNativeActivity act;

	@Before
	public void start() {
		// This stream autoflushes and is set before the activity is built, so output from init
		// onward lands in printed.
		System.setOut(new PrintStream(printed, true));
		act = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
		// Delivers the init answer that the SDK stub posted.
		shadowOf(getMainLooper()).idle();
	}

	@After
	public void restore() {
		System.setOut(out);
	}

	/**
	 * Returns the messages the stub UnitySendMessage logged, each in the form Object.Method(arg).
	 */
	private static List<String> reachedGame() {
		return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/**
	 * printed accumulates over the whole test, so this only checks that result appeared at some
	 * point.
	 */
	private void answered(String result) {
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(printed.toString(), printed.toString().contains(result));
	}

	private Dialog share(String text, String imgPath) {
		UnityUtil.showShareDialog(act, text, imgPath);
		shadowOf(getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void startShowsInitResult() {
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidOrderClosesDialogAndReachesNoGame() {
		act.order(PAYCODE);
		// The dialog is still showing because the answer is only posted, and idling delivers it.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(reachedGame().isEmpty());
	}

	@Test
	public void paidOrderReachesGame() {
		// The stub never answers paid, so 102, which is ORDER_OK in the stub, is fed straight to
		// the listener.
		act.mListener.onBillingFinish(102, null);
		assertEquals(List.of("MobileMM.OnPaySuccess()"), reachedGame());
	}

	@Test
	public void queryAnswers() {
		act.query(PAYCODE);
		shadowOf(getMainLooper()).idle();
		answered("查询结果：未订购");
		HashMap<String, String> info = new HashMap<>();
		info.put("LeftDay", "30");
		info.put("OrderId", "O1");
		info.put("Paycode", PAYCODE);
		// 101 is QUERY_ORDERED, and the expected text is built from LeftDay, OrderId and Paycode.
		act.mListener.onQueryFinish(101, info);
		answered("查询成功,该商品已购买,剩余时间 ： 30,OrderID ： O1,Paycode:" + PAYCODE);
	}

	@Test
	public void unsubscribeAnswers() {
		act.unsubscribe(PAYCODE);
		shadowOf(getMainLooper()).idle();
		answered("退订结果：无可退订的业务");
	}

	@Test
	public void shareSendsEditedTextOrCancel() throws Exception {
		File png = File.createTempFile("share", ".png");
		try (FileOutputStream file = new FileOutputStream(png)) {
			// Writes a real 4x3 PNG so the dialog has an image to decode; the width check below
			// shows that it loaded.
			Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
		}
		Dialog dialog = share("分享 一下", png.getPath());
		EditText text = dialog.findViewById(R.id.share_text);
		assertEquals("分享 一下", text.getText().toString());
		assertEquals(4, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.share_imageview)).getDrawable()).getBitmap().getWidth());
		text.setText("改过");
		dialog.findViewById(R.id.share_to_btn).performClick();
		assertFalse(dialog.isShowing());
		// A missing image still opens a dialog, and its cancel button still reaches the game.
		share("x", "/no/such.png").findViewById(R.id.share_cancel_btn).performClick();
		assertEquals(List.of("SinaWeibo.OnShareTo(改过)", "SinaWeibo.OnShareCancel()"), reachedGame());
	}

	@Test
	public void toastShowsText() {
		UnityUtil.showToast(act, "你好");
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signIsPackageSignature() {
		Signature signature = new Signature(new byte[] { 1, 2, (byte) 0xab });
		shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName()).signatures = new Signature[] { signature };
		// Each byte becomes two lowercase hex digits: 1, 2 and 0xab give 01, 02 and ab.
		assertEquals("0102ab", UnityUtil.getSign(act));
	}
}

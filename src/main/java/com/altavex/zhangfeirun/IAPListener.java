/*
 * Receives the purchase SDK's callbacks and relays their outcome to the Unity scene and the
 * hosting activity. The constructor casts the Context to UnityPlayerNativeActivity, so it must be
 * built with that activity. Billing, query and unsubscribe results each end by dismissing that
 * activity's progress dialog. The init result is instead posted to iapHandler as an INIT_FINISH
 * message. The download and apply hooks do nothing.
 */
package com.altavex.zhangfeirun;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	
	private final String TAG = "IAPListener";
	private UnityPlayerNativeActivity context;
	private IAPHandler iapHandler;

	/**
	 * A Context that is not a UnityPlayerNativeActivity throws ClassCastException here.
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (UnityPlayerNativeActivity) context;
		this.iapHandler = iapHandler;

	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		try {
			Log.d(TAG, "billing finish, status code = " + code);
			iapHandler.obtainMessage(10001);

			// codes 102 and 104 are treated as a successful payment
			if (code == 102 || code == 104) {
				// Map values are cast to String; a non-String value throws, the catch below
				// absorbs it, and OnPaySuccess is then not sent.
				if (arg1 != null) {
					String leftday = (String) arg1.get("LeftDay");
					if (leftday != null && leftday.trim().length() != 0) {
					}
					String orderID = (String) arg1.get("OrderId");
					if (orderID != null && orderID.trim().length() != 0) {
					}
					String paycode = (String) arg1.get("Paycode");
					if (paycode != null && paycode.trim().length() != 0) {
					}
					String tradeID = (String) arg1.get("TradeID");
					if (tradeID != null && tradeID.trim().length() != 0) {
					}
					String OrderType = (String) arg1
							.get("OrderType");
					if (tradeID != null && tradeID.trim().length() != 0) {
					}
				}

				// Calls method OnPaySuccess on the Unity object named MobileMM with an empty
				// argument, so the scene must contain an object of that name.
				UnityPlayer.UnitySendMessage("MobileMM", "OnPaySuccess", "");
				
			} else {
				String result = "订购结果：" + Purchase.getReason(code);
			}

			context.dismissProgressDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		try {
			Log.d(TAG, "license finish, status code = " + code);
			iapHandler.obtainMessage(10002);
			String result = "查询成功,该商品已购买";
			// Only code 101 keeps the purchased text; any other code replaces it with the SDK's
			// reason for that code.
			if (code != 101) {
				result =  "查询结果：" + Purchase.getReason(code);
			}else{
				// Each non-blank field is appended in a fixed order: LeftDay, then OrderId, then
				// Paycode. For LeftDay "30" and a blank OrderId, only the remaining-time label
				// with 30 is added.
				String leftday = (String) arg1.get("LeftDay");

				if (leftday != null && leftday.trim().length() != 0) {
					result = result + ",剩余时间 ： " + leftday;
				}
				
				String orderID = (String) arg1.get("OrderId");

				if (orderID != null && orderID.trim().length() != 0) {
					result = result + ",OrderID ： " + orderID;
				}

				String paycode = (String) arg1.get("Paycode");

				if (paycode != null && paycode.trim().length() != 0) {
					result = result + ",Paycode:" + paycode;
				}
			}
			// The result goes only to standard output.
			System.out.println(result);
			context.dismissProgressDialog();  
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// Unlike the other callbacks, this one has no try/catch, and it does not dismiss the
		// progress dialog.
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		message.obj = "初始化结果：" + Purchase.getReason(code);
		message.sendToTarget();
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		try {
			String result = "退订结果：" + Purchase.getReason(code);
			System.out.println(result);
			context.dismissProgressDialog();  
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

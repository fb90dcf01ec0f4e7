/*
 * Hosts the Unity player view and drives billing: onCreate builds one listener, backed by an
 * IAPHandler, and starts the SDK's init with it. order, query and unsubscribe each put up a wait
 * dialog on the UI thread and then pass the paycode and that same listener to the SDK.
 */
package com.altavex.zhangfeirun;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import mm.purchasesdk.Purchase;

public class UnityPlayerNativeActivity extends Activity {

	protected UnityPlayer mUnityPlayer;
	IAPListener mListener;
	private Purchase purchase;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mListener = new IAPListener(this, new IAPHandler(this));
		purchase = Purchase.getInstance();
		purchase.init(this, mListener);
	}

	// Called by the game's scripts, off the UI thread.
	public void order(final String paycode) {
		showProgressDialog(() -> purchase.order(this, paycode, mListener));
	}

	public void query(final String paycode) {
		showProgressDialog(() -> purchase.query(this, paycode, mListener));
	}

	public void unsubscribe(final String paycode) {
		showProgressDialog(() -> purchase.unsubscribe(this, paycode, mListener));
	}

	private void showProgressDialog(final Runnable ask) {
		runOnUiThread(() -> {
			mProgressDialog = ProgressDialog.show(this, null, "请稍候...", true);
			// The SDK is asked only after the dialog exists, so an answer that arrives through the
			// main looper finds a dialog to dismiss.
			ask.run();
		});
	}

	public void dismissProgressDialog() {
		// The field is null after a dismissal, so a second call does nothing.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}
}

/*
 * Shows, as a toast on the main thread, the text of each INIT_FINISH message, and drops every
 * other message.
 */
package com.altavex.zhangfeirun;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talsavel.tool.UnityUtil;

public class IAPHandler extends Handler {

	public static final int INIT_FINISH = 10000;

	private Activity context;

	public IAPHandler(Activity context) {
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			// obj must be a String; anything else makes this cast throw.
			UnityUtil.showToast(context, (String) msg.obj);
		}
	}
}

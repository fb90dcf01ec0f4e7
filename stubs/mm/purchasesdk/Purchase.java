// Stand-in for the carrier billing SDK: billing can't be had here, so it always answers unpaid.
// Each answer reaches the listener on the main thread, as the SDK's would.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Purchase {
	public static final int INIT_OK = 100, QUERY_ORDERED = 101, ORDER_OK = 102, ORDER_OK_TIMES = 104;
	public static final int NOT_PAID = 401, NOT_ORDERED = 402, NOTHING_TO_UNSUBSCRIBE = 403, NO_PAYCODE = 404;

	private static final Purchase instance = new Purchase();
	private final Handler main = new Handler(Looper.getMainLooper());

	public static Purchase getInstance() {
		return instance;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		main.post(() -> listener.onInitFinish(INIT_OK));
	}

	public void order(Context context, String paycode, final OnPurchaseListener listener) {
		final int code = answer(paycode, NOT_PAID);
		main.post(() -> listener.onBillingFinish(code, null));
	}

	public void query(Context context, String paycode, final OnPurchaseListener listener) {
		final int code = answer(paycode, NOT_ORDERED);
		main.post(() -> listener.onQueryFinish(code, null));
	}

	public void unsubscribe(Context context, String paycode, final OnPurchaseListener listener) {
		final int code = answer(paycode, NOTHING_TO_UNSUBSCRIBE);
		main.post(() -> listener.onUnsubscribeFinish(code));
	}

	private static int answer(String paycode, int unpaid) {
		return paycode == null || paycode.trim().isEmpty() ? NO_PAYCODE : unpaid;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK: return "初始化成功";
		case QUERY_ORDERED: return "已订购";
		case ORDER_OK: return "订购成功";
		case ORDER_OK_TIMES: return "订购成功（按次）";
		case NOT_PAID: return "未付费";
		case NOT_ORDERED: return "未订购";
		case NOTHING_TO_UNSUBSCRIBE: return "无可退订的业务";
		case NO_PAYCODE: return "计费代码为空";
		default: return "未知结果 " + code;
		}
	}
}

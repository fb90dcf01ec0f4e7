// Stand-in for the carrier billing SDK's listener interface, as IAPListener implements it.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int code, HashMap arg1);

	void onQueryFinish(int code, HashMap arg1);

	void onInitFinish(int code);

	void onUnsubscribeFinish(int code);
}

/*
 * Binds an IBinder to the rewarded-ad SKU listener interface descriptor through BinderStub,
 * passing 0 as the third argument.
 */
package app.ads3;

import android.os.IBinder;

public final class RewardedSkuListenerStub extends BinderStub {
    public RewardedSkuListenerStub(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdSkuListener", 0);
    }
}

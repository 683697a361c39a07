/*
 * Binder interface with no methods beyond asBinder. Its stub only turns an IBinder into a
 * WifiShareCallback, using the local object when it lives in this process and a proxy otherwise.
 */
package com.huawei.hms.nearby;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface WifiShareCallback extends IInterface {

		public static abstract class WifiShareCallbackStub extends Binder implements WifiShareCallback {

			private static class WifiShareCallbackProxy implements WifiShareCallback {

				private IBinder remote;

				WifiShareCallbackProxy(IBinder remote) {
					this.remote = remote;
				}

				@Override
				public IBinder asBinder() {
					return this.remote;
				}
			}

			public static WifiShareCallback asInterface(IBinder binder) {
				if (null == binder) {
					return null;
				}

				IInterface iInterface = binder.queryLocalInterface("com.huawei.hms.nearby.wifishare.IWifiShareInnerCallback");
				// A binder from another process returns null here, so it is wrapped in a proxy
				// that only exposes the binder.
				if (iInterface == null || !(iInterface instanceof WifiShareCallback)) {
					return new WifiShareCallbackProxy(binder);
				}

				return (WifiShareCallback) iInterface;
			}
		}
	}

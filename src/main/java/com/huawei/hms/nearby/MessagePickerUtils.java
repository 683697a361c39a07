package com.huawei.hms.nearby;

import com.huawei.hms.nearby.message.MessagePicker;

public class MessagePickerUtils {
	/**
	 * to match the App message.
	 * 
	 * @param picker messagePicker
	 * @return true or false
	 */
	public static boolean isAppMessageNeeded(MessagePicker picker) {
		// No picker accepts all app and beacon messages but no iBeacon or Eddystone ones.
		if (picker == null) {
			return true;
		} else {
			// Accepted when includeAll is set or at least one message type is listed. A null type
			// list and an empty one both count as none.
			return picker.getIncludeAll() || (picker.getMsgType() != null && !picker.getMsgType().isEmpty());
		}
	}

	/**
	 * to match the beacon message.
	 *
	 * @param picker messagePicker
	 * @return true or false
	 */
	public static boolean isBeaconMessageNeeded(MessagePicker picker) {
		if (picker == null) {
			return true;
		} else {
			// Same rule as for app messages.
			return picker.getIncludeAll() || (picker.getMsgType() != null && !picker.getMsgType().isEmpty());
		}
	}

	/**
	 * to match the iBeacon message.
	 *
	 * @param picker picker
	 * @return true or false
	 */
	public static boolean isIBeaconNeeded(MessagePicker picker) {
		if (picker == null) {
			return false;
		} else {
			// Only a non-empty beacon info list enables iBeacon; includeAll has no effect here.
			return picker.getBeaconInfo() != null && !picker.getBeaconInfo().isEmpty();
		}
	}

	/**
	 * to match the Eddystone message.
	 *
	 * @param picker picker
	 * @return true or false
	 */
	public static boolean isEddystoneNeeded(MessagePicker picker) {
		if (picker == null) {
			return false;
		} else {
			// Likewise, Eddystone needs a non-empty uid list; includeAll does not apply.
			return picker.getEddystoneUid() != null && !picker.getEddystoneUid().isEmpty();
		}
	}
}

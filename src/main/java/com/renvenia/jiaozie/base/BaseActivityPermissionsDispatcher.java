/*
 * Handles runtime permission checks for BaseActivity for three cases: phone calls, the camera and
 * external storage writes. Each check method calls the activity's success method right away when
 * the permission is already held; otherwise it asks the system under its own request code.
 * onRequestPermissionsResult maps that code back to the success or fail method. Only the phone
 * call case keeps pending state, a static request that holds the number until the result arrives.
 */
package com.renvenia.jiaozie.base;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {
	private static final int REQUEST_REQUESTCALLPHONE = 0;

	private static final String[] PERMISSION_REQUESTCALLPHONE = new String[]{android.Manifest.permission.CALL_PHONE};

	/**
	 * A single static slot: a new phone request replaces any earlier one, and it is cleared after
	 * every result for that code.
	 */
	private static GrantableRequest PENDING_REQUESTCALLPHONE;

	private static final int REQUEST_REQUESTCAMERA = 1;

	private static final String[] PERMISSION_REQUESTCAMERA = new String[]{android.Manifest.permission.CAMERA};

	private static final int REQUEST_REQUESTWRITE = 2;

	private static final String[] PERMISSION_REQUESTWRITE = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

	private BaseActivityPermissionsDispatcher() {
	}

	static void requestWriteWithPermissionCheck(@NonNull BaseActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTWRITE)) {
			target.requestWrite();
		} else {
			ActivityCompat.requestPermissions(target, PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
		}
	}

	static void requestCallPhoneWithPermissionCheck(@NonNull BaseActivity target, String phone) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALLPHONE)) {
			target.requestCallPhone(phone);
		} else {
			PENDING_REQUESTCALLPHONE =
					new BaseActivityRequestCallPhonePermissionRequest(target, phone);
			ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
		}
	}

	static void requestCameraWithPermissionCheck(@NonNull BaseActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERA)) {
			target.requestCamera();
		} else {
			ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERA, REQUEST_REQUESTCAMERA);
		}
	}

	/**
	 * Unknown request codes are ignored. verifyPermissions decides between the success and fail
	 * paths from the grant results.
	 */
	static void onRequestPermissionsResult(@NonNull BaseActivity target, int requestCode, @NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_REQUESTCALLPHONE:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					if (PENDING_REQUESTCALLPHONE != null) {
						PENDING_REQUESTCALLPHONE.grant();
					}
				} else {
					target.requestCallPhonePermissionFail();
				}
				PENDING_REQUESTCALLPHONE = null;
				break;
			case REQUEST_REQUESTCAMERA:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.requestCamera();
				} else {
					target.requestCameraPermissionFail();
				}
				break;
			case REQUEST_REQUESTWRITE:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.requestWrite();
				} else {
					target.requestWritePermissionFail();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Holds the phone number between asking for the permission and the result. The weak reference
	 * keeps a pending request from holding a destroyed activity, and every method does nothing
	 * once the activity is gone.
	 */
	private static final class BaseActivityRequestCallPhonePermissionRequest implements GrantableRequest {
		private final WeakReference<BaseActivity> weakTarget;

		private final String phone;

		private BaseActivityRequestCallPhonePermissionRequest(BaseActivity target, String phone) {
			this.weakTarget = new WeakReference<BaseActivity>(target);
			this.phone = phone;
		}

		@Override
		public void proceed() {
			BaseActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
		}

		@Override
		public void cancel() {
			BaseActivity target = weakTarget.get();
			if (target == null) return;
			target.requestCallPhonePermissionFail();
		}

		@Override
		public void grant() {
			BaseActivity target = weakTarget.get();
			if (target == null) return;
			target.requestCallPhone(phone);
		}
	}
}

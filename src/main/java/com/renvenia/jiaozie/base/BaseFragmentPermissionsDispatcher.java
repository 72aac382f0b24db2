/*
 * Checks each permission before running the matching BaseFragment action. If it is already held,
 * the action runs at once; otherwise the fragment asks the system with request code 3, 4 or 5. The
 * fragment forwards the answer to onRequestPermissionsResult, which runs the action on a grant or
 * the fail method on a denial. Only the call-phone path stores a pending request, because its
 * action needs the phone number kept until the answer arrives.
 */
package com.renvenia.jiaozie.base;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseFragmentPermissionsDispatcher {

  private static final String[] PERMISSION_REQUESTCALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  private static final int REQUEST_REQUESTCALLPHONE = 3;

  /**
   * One static slot: a second call-phone request before the first is answered replaces it, so the
   * first number is lost.
   */
  private static GrantableRequest PENDING_REQUESTCALLPHONE;

  private static final String[] PERMISSION_REQUESTCAMERA = new String[]{"android.permission.CAMERA"};

  private static final int REQUEST_REQUESTCAMERA = 4;

  private static final String[] PERMISSION_REQUESTWRITE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_REQUESTWRITE = 5;

  private BaseFragmentPermissionsDispatcher() {
  }

  static void requestCallPhoneWithPermissionCheck(BaseFragment target, String phone) {
    // requireActivity throws when the fragment is not attached, so these entry points need an
    // attached fragment.
    FragmentActivity requireActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_REQUESTCALLPHONE)) {
      target.requestCallPhone(phone);
    } else {
      PENDING_REQUESTCALLPHONE = new BaseFragmentRequestCallPhonePermissionRequest(target, phone);
      target.requestPermissions(PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
    }
  }

  static void requestWriteWithPermissionCheck(BaseFragment target) {
    FragmentActivity requireActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_REQUESTWRITE)) {
      target.requestWrite();
    } else {
      target.requestPermissions(PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
    }
  }

  static void requestCameraWithPermissionCheck(BaseFragment target) {
    FragmentActivity requireActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_REQUESTCAMERA)) {
      target.requestCamera();
    } else {
      target.requestPermissions(PERMISSION_REQUESTCAMERA, REQUEST_REQUESTCAMERA);
    }
  }

  static void onRequestPermissionsResult(BaseFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCALLPHONE:
        // verifyPermissions is false for an empty result array, as when the request is
        // interrupted, so that case takes the fail branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_REQUESTCALLPHONE != null) {
            PENDING_REQUESTCALLPHONE.grant();
          }
        } else {
          target.requestCallPhonePermissionFail();
        }
        // Cleared after either outcome, so a later request starts from an empty slot.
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
   * Holds the fragment weakly so a pending request does not keep it alive; every callback does
   * nothing once the fragment has been collected. proceed asks again with the same code, cancel
   * reports failure and grant dials the stored number.
   */
  private static final class BaseFragmentRequestCallPhonePermissionRequest implements GrantableRequest {
    private final WeakReference<BaseFragment> weakTarget;

    private final String phone;

    private BaseFragmentRequestCallPhonePermissionRequest(BaseFragment target, String phone) {
      this.weakTarget = new WeakReference<>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      BaseFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTCALLPHONE, REQUEST_REQUESTCALLPHONE);
    }

    @Override
    public void cancel() {
      BaseFragment target = weakTarget.get();
      if (target == null) return;
      target.requestCallPhonePermissionFail();
    }

    @Override
    public void grant() {
      BaseFragment target = weakTarget.get();
      if (target == null) return;
      target.requestCallPhone(phone);
    }
  }
}

package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Map;

/**
 * Stand-in for the stark framework's StkPermissionHelper; written from its callers in this app.
 * Asks for runtime permissions: granted ones call back at once; otherwise the description is
 * shown in a dialog and the permissions are requested through the activity on top.
 */
public class StkPermissionHelper {

    private static final String TAG = "StkPermissionHelper";
    private static final String FRAGMENT_TAG = "StkPermissionHelper";

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    /**
     * Told the outcome of a request.
     */
    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /**
     * The text telling the user why the permissions are needed.
     */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Activity activity = ActivityUtils.getTopActivity();
        if (isGranted(activity != null ? activity : Utils.getApp())) {
            callback.onGranted();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            Log.w(TAG, "no activity to ask for the permissions from");
            callback.onDenied();
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        new AlertDialog.Builder(fragmentActivity)
                .setMessage(desc)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    RequestFragment fragment = new RequestFragment();
                    fragment.helper = this;
                    fragmentActivity.getSupportFragmentManager().beginTransaction()
                            .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onDenied())
                .show();
    }

    private boolean isGranted(Context context) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Headless fragment that runs the system request and removes itself when it is answered.
     */
    public static class RequestFragment extends Fragment {

        private StkPermissionHelper helper;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (helper == null) {
                // Recreated after the process was gone: the caller is gone as well.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(helper.permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (helper == null) {
                return;
            }
            if (helper.isGranted(requireContext())) {
                helper.callback.onGranted();
            } else {
                helper.callback.onDenied();
            }
        }
    }
}

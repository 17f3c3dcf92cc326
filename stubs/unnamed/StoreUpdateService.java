/*
 * Stand-in for the app store's update service. It is connected only when the store app is
 * installed; this store knows no version newer than the installed one.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class StoreUpdateService {
    /** The connection to the store, null when the store app is not installed. */
    public final StoreConnection a;
    private final Context context;

    StoreUpdateService(Context context) {
        this.context = context;
        a = isInstalled("com.android.vending") ? new StoreConnection() : null;
    }

    UpdateTask requestUpdateInfo(String packageName) {
        if (a == null) {
            return oea.d(new rk3(-9));
        }
        n9a.e.b("requestUpdateInfo(%s)", packageName);
        zg7 source = new zg7();
        a.a().post(() -> {
            try {
                long installed = context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
                source.a.setResult(new UpdateInfo(packageName, installed));
            } catch (PackageManager.NameNotFoundException e) {
                source.a.setException(e);
            }
        });
        return source.a;
    }

    /** Installs the downloaded update of the package; with none pending there is nothing to do. */
    void completeUpdate(String packageName, zg7 source) {
        source.a.setResult(null);
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** What the store knows of an app's updates: 1 is UPDATE_NOT_AVAILABLE. */
    public static final class UpdateInfo {
        public final String packageName;
        public final long availableVersionCode;
        public final int updateAvailability;

        UpdateInfo(String packageName, long installedVersionCode) {
            this.packageName = packageName;
            availableVersionCode = installedVersionCode;
            updateAvailability = 1;
        }

        @Override
        public String toString() {
            return "AppUpdateInfo{packageName=" + packageName + ", availableVersionCode=" + availableVersionCode
                    + ", updateAvailability=" + updateAvailability + ", installStatus=0}";
        }
    }
}

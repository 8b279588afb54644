// Stand-in for EasyPermissions: checks, requests and dispatches runtime permission results.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class EasyPermissions {
  public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
  }

  public static boolean hasPermissions(Context context, String... perms) {
    for (String p : perms) if (ContextCompat.checkSelfPermission(context, p) != PERMISSION_GRANTED) return false;
    return true;
  }

  /** The rationale is not shown: the system request is made directly. */
  public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
    // Always makes the system request, even when every permission is already held. EasyPermissions
    // itself skips the request in that case and reports all the permissions as granted at once,
    // through the callbacks and the annotated method.
    ActivityCompat.requestPermissions(host, perms, requestCode);
  }

  public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
      Object... receivers) {
    List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
    for (int i = 0; i < permissions.length; i++) {
      (grantResults[i] == PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
    }
    for (Object receiver : receivers) {
      if (receiver instanceof PermissionCallbacks) {
        PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
        if (!granted.isEmpty()) callbacks.onPermissionsGranted(requestCode, granted);
        if (!denied.isEmpty()) callbacks.onPermissionsDenied(requestCode, denied);
      }
      if (!granted.isEmpty() && denied.isEmpty()) runAnnotated(receiver, requestCode);
    }
  }

  private static void runAnnotated(Object receiver, int requestCode) {
    for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) {
        AfterPermissionGranted ann = m.getAnnotation(AfterPermissionGranted.class);
        if (ann == null || ann.value() != requestCode) continue;
        try {
          m.setAccessible(true);
          m.invoke(receiver);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    }
  }
}

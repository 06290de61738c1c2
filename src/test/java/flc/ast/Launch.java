package flc.ast;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app in its host, Robolectric, launching HomeActivity or
 * the activity named by -Dactivity, and writes a PNG picture of its window to target/screen.png
 * (or -Dshot), printing the path. Not a test: surefire runs it only when named with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // The host device has OpenGL ES 2, which the GPU picture views ask for.
        ConfigurationInfo gl = new ConfigurationInfo();
        // 0x20000 is OpenGL ES 2.0, with the major version in the high 16 bits.
        gl.reqGlEsVersion = 0x20000;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Any class name may be given, but asSubclass fails unless it is an Activity.
        Class<?> cls = Class.forName(System.getProperty("activity", HomeActivity.class.getName()));
        Intent intent = new Intent(app, cls);
        Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        // Runs pending main-looper work so layout and posted loads are done before the picture is
        // taken.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out window; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Made absolute so the printed path can be opened from any directory.
        File file = new File(System.getProperty("shot", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + cls.getName() + ": " + file);
    }
}

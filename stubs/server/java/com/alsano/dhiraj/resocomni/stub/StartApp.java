/*
 * The app's start here: Robolectric plays the Android host. Launches the launcher activity
 * (SplashActivity) with the service stand-in running on loopback and the app's service setting
 * pointed at it, follows each activity that the app starts, and prints the screen that is showing
 * with its visible texts; it saves that screen as target/screen.png. With
 * -Dstart.login=ROLLNO,DOB,SESSION it types those into the login screen and presses Login.
 * Run with: mvn -Pstart test
 */
package com.alsano.dhiraj.resocomni.stub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.LoginActivity;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        com.alsano.dhiraj.resocomni.resoalert.config.Config.serviceHost = ServiceStub.shared().url();
        String login = System.getProperty("start.login", "");
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 10; step++) {
            settle();
            if (activity instanceof LoginActivity && !login.isEmpty()) {
                String[] fields = login.split(",");
                ((EditText) activity.findViewById(R.id.input_rollno)).setText(fields[0]);
                ((EditText) activity.findViewById(R.id.input_dob)).setText(fields[1]);
                ((EditText) activity.findViewById(R.id.input_session)).setText(fields[2]);
                activity.findViewById(R.id.btn_login).performClick();
                login = "";
                settle();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        settle();
        View screen = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("== Screen: " + activity.getClass().getName());
        System.out.print(texts);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: target/screen.png");
    }

    /** Lets the app's background replies arrive (three seconds at most). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.append("  ").append(shown.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

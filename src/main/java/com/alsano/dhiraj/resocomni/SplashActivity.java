/*
 * Calls SessionManager.checkLogin on launch and then finishes at once, so this activity sets no
 * layout and does not stay on the back stack.
 */
package com.alsano.dhiraj.resocomni;

import android.app.Activity;
import android.os.Bundle;

import com.alsano.dhiraj.resocomni.util.SessionManager;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager sessionManager=new SessionManager(SplashActivity.this);
        sessionManager.checkLogin();
        finish();
    }
}

/*
 * Drives the app from its manifest launcher through the splash countdown, the first-launch guide,
 * the main screen and the login screen, checking which screen each step starts and saving
 * screenshots. Both tests start from launchLauncher, which also checks that the launcher activity
 * is SplashActivity. texts flattens a view tree's TextView texts so tab titles can be searched.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.ui.overt_splash.SplashActivity;
import com.velderel.jiaan.ui.overt_splash.StartPageAty;

import org.junit.Test;

/**
 * The start (README: mvn -B test -Dtest=StartTest): the manifest's launcher under Robolectric with
 * MyApplication, the backend stand-in and its MQTT broker; each screen reached is saved under
 * target/screenshots.
 */
public class StartTest extends AppTest {

    /** J01: splash countdown, the guide on the first launch, the main screen straight away on the next. */
    @Test
    public void firstLaunchShowsTheGuideThenTheMainScreen() {
        assertTrue(app() instanceof MyApplication);
        Activity splash = launchLauncher();
        screenshot(splash, "J01-1-splash");
        runFor(1000);
        // The assertions fix the countdown: 4 after one second, 1 after four seconds, and the
        // splash finishing at five, so the label shows 5 minus the seconds passed.
        assertEquals("跳过 4", text(splash, R.id.txt_splash_out));
        runFor(3000);
        assertEquals("跳过 1", text(splash, R.id.txt_splash_out));
        runFor(1000);
        assertTrue(splash.isFinishing());

        Activity guide = follow(splash);
        assertTrue(guide instanceof StartPageAty);
        screenshot(guide, "J01-2-guide");
        click(guide, R.id.btn_tiaoguo);

        Activity main = follow(guide);
        assertTrue(main instanceof Fragment_ActivityMain);
        screenshot(main, "J01-3-main");
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_login).getVisibility());
        assertTrue(texts(main.findViewById(R.id.magic_indicator3)).contains("共享"));
        assertTrue(texts(main.findViewById(R.id.magic_indicator3)).contains("众享"));
        // No click is made here: the next activity the main screen starts is expected to be the
        // login screen.
        Activity login = follow(main);
        assertTrue(login instanceof Activity_Login);
        screenshot(login, "J01-4-login");

        // A second launch in the same test is no longer the first, so after the same five seconds
        // the splash leads straight to the main screen without the guide.
        Activity again = launchLauncher();
        runFor(5000);
        Activity next = follow(again);
        assertTrue(next instanceof Fragment_ActivityMain);
    }

    /** J01/J02: 登录 on the splash stops its countdown: the login screen stays on top, nothing opens over it. */
    @Test
    public void splashLoginLeavesTheLoginScreenOnTop() {
        Activity splash = launchLauncher();
        click(splash, R.id.btn_splash_login);
        followTo(splash, Activity_Login.class);
        runFor(10000);
        Intent next;
        // Drains every start the splash queued in those ten seconds; an intent naming a component
        // would be a screen opened over the login screen, so only component-less intents pass.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            assertNull(String.valueOf(next), next.getComponent());
        }
    }

    private static Activity launchLauncher() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher in the manifest", intent);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return launch(SplashActivity.class, intent);
    }

    private static String texts(View v) {
        // A TextView ends the recursion with its text and a | separator, and other non-group views
        // add nothing; tabs A and B give "A|B|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}

package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.velderel.jiaan.ui.overt_splash.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void splashCountsDownToTheGuide() {
        SplashActivity splash = launch(SplashActivity.class);
        screenshot(splash, "01-splash");
        runFor(6000);
        Activity next = follow(splash);
        assertNotNull(next);
        screenshot(next, "02-" + next.getClass().getSimpleName());
        assertEquals("StartPageAty", next.getClass().getSimpleName());
    }

    @Test
    public void loginStoresTheUser() {
        loginAs("13800000001");
        assertEquals("13800000001", org.litepal.LitePal.findFirst(com.velderel.jiaan.model.LiteUser.class).getMobile());
    }
}

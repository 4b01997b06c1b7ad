package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The map's ad popup and invite banner (job J30). */
public class CampaignAdsTest extends AppTest {

    @Before
    public void seed() {
        Backend.reset();
        System.setProperty("jiaan.location", "39.9130,116.4090");
    }

    @After
    public void unseed() {
        System.clearProperty("jiaan.location");
    }

    private static void stopFlipping(View v) {
        if (v instanceof android.widget.ViewFlipper) ((android.widget.ViewFlipper) v).stopFlipping();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) stopFlipping(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The shown dialog that holds the ad pager. */
    private static Dialog adDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), android.support.v4.view.ViewPager.class) != null) return d;
        }
        return null;
    }

    private static String loaded(Activity web) {
        WebView webView = find(web.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view", webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** J30: GETADPHOTOS pops the ad dialog on the map; tapping the ad opens its page for the user; the banner opens the invite page. */
    @Test
    public void adPopupAndInviteBannerOpenTheirPages() throws Exception {
        loginAs("13800000001");
        Fragment_ActivityMain main = launch(Fragment_ActivityMain.class);
        stopFlipping(main.getWindow().getDecorView());
        waitUntil("ad dialog", () -> adDialog() != null);
        Dialog ad = adDialog();
        ImageView image = find(ad.getWindow().getDecorView(), ImageView.class);
        assertNotNull("no ad image", image);
        tap(image);
        idle();
        assertTrue(!ad.isShowing());
        Activity web = follow(main);
        assertTrue(web instanceof MyWebView);
        assertEquals(YYUrl.rootUrl + "public/document/campaign2?userId=10001", loaded(web));
        // the page the web view loads is the ad's
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(loaded(web)).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("周末用车满50减20。"));
        }
        screenshot(web, "J30-ad");
        // a link tapped on the page opens in the same view
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        String link = YYUrl.rootUrl + "public/document/campaign1";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
        assertEquals(link, loaded(web));

        // The seeded campaigns are running (isThereActivity 1): the invite banner shows and opens APPLYREGIST.
        View banner = main.findViewById(R.id.img_yqzc);
        waitUntil("invite banner", () -> banner.getVisibility() == View.VISIBLE);
        tap(banner);
        idle();
        Activity invite = follow(main);
        assertTrue(invite instanceof MyWebView);
        String url = loaded(invite);
        assertTrue(url, url.startsWith(YYUrl.GETDOCUMENT + "?lng=") && url.endsWith("&flag=APPLYREGIST"));
        screenshot(invite, "J30-invite");
    }
}

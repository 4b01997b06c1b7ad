package com.velderel.jiaan.agentweb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.velderel.jiaan.R;
import com.velderel.jiaan.agentweb.common.FragmentKeyDown;
import com.velderel.jiaan.ui.following.base.ContainerActivity;
import com.velderel.jiaan.ui.following.base.IntentUtil;

/**
 * 网页容器：协议、规则、帮助等页面。Opened through IntentUtil.setStartContainerActivity with
 * BaseWebFragment as the fragment and the address under "url_key" in the bundle; it always shows
 * the toolbar, titled with the bundle's "title" or else the page's own title, and the back key
 * goes back in the page's history first.
 */
public class CommonWebView extends ContainerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra(IntentUtil.BUNDLE);
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean(ISTOOLBAR, true);
        getIntent().putExtra(IntentUtil.BUNDLE, bundle);
        super.onCreate(savedInstanceState);
    }

    /**
     * The page title, shown unless the caller gave a title.
     */
    public void setWebTitle(String title) {
        Bundle bundle = getIntent().getBundleExtra(IntentUtil.BUNDLE);
        if (bundle != null && TextUtils.isEmpty(bundle.getString(TITLE))) {
            ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = mFragment == null ? null : mFragment.get();
        if (fragment instanceof FragmentKeyDown && ((FragmentKeyDown) fragment).onFragmentKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

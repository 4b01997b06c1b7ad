package com.velderel.jiaan.agentweb.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velderel.jiaan.agentweb.CommonWebView;
import com.velderel.jiaan.agentweb.common.FragmentKeyDown;

/**
 * 网页：加载参数 "url_key" 的地址。Links open in the same view; the page title goes to the host's
 * toolbar and the back key walks back through the page history.
 */
public class BaseWebFragment extends Fragment implements FragmentKeyDown {
    public static final String URL_KEY = "url_key";
    protected WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(getActivity());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (getActivity() instanceof CommonWebView && !TextUtils.isEmpty(title)) {
                    ((CommonWebView) getActivity()).setWebTitle(title);
                }
            }
        });
        String url = getArguments() == null ? null : getArguments().getString(URL_KEY);
        // A screen whose address is not known yet (e.g. before its request answered) opens blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        return mWebView;
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}

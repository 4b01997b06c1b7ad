/*
 * Runs the base activity setup, then binds its Butter Knife views; it adds no other behavior.
 */
package com.velderel.jiaan.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

public class ScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

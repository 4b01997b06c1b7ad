package com.velderel.jiaan.ui.navi;

import com.velderel.jiaan.ui.overt_map.navigation.BaseNavigationActivity;

/**
 * The walking navigation base under the name WalkRouteCalculateActivity extends; everything is in
 * BaseNavigationActivity.
 */
public class BaseNaviActivity extends BaseNavigationActivity {
}

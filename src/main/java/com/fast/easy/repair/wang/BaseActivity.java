package com.fast.easy.repair.wang;

import android.support.v4.app.FragmentActivity;

/**
 * The base of the app's activities: a support FragmentActivity, so they can host support fragments.
 */
public class BaseActivity extends FragmentActivity {
}

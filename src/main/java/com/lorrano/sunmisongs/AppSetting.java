package com.lorrano.sunmisongs;

import android.app.Activity;

/**
 * The settings screen that the options menu opens; the manifest titles it Settings.
 */
public class AppSetting extends Activity {
}

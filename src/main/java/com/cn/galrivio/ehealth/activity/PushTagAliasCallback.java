/*
 * JPush tag and alias callback for SplashActivity that ignores the result code, alias and tag set
 * it receives.
 */
package com.cn.galrivio.ehealth.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class PushTagAliasCallback implements TagAliasCallback
{

    final SplashActivity activity;

    PushTagAliasCallback(SplashActivity splashactivity)
    {
        super();
        activity = splashactivity;
    }

    public final void gotResult(int i, String s, Set<String> set)
    {
    }
}

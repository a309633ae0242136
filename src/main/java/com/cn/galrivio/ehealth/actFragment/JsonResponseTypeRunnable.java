/*
 * Runnable that acts on a search reply by its resType. A value of 1 parses the office list. A
 * value of 0 shows the no-result prompt.
 */
package com.cn.galrivio.ehealth.actFragment;

import org.json.JSONObject;

final class JsonResponseTypeRunnable implements Runnable
{
    final Object response;
    final MainFindDoctorFragment fragment;

    JsonResponseTypeRunnable(MainFindDoctorFragment fragment, Object response)
    {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run()
    {
        JSONObject json = (JSONObject) response;
        // optInt returns 0 for a missing key, so a reply without resType also shows the no-result
        // prompt. Other values do nothing.
        switch (json.optInt("resType"))
        {
            case 0:
                MainFindDoctorFragment.showNoResultPrompt();
                break;
            case 1:
                fragment.parseOfficeList(json);
                break;
        }
    }
}

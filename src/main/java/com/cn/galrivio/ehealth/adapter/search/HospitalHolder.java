/*
 * Caches the single title view of a hospital row so recycled rows can reuse it.
 */
package com.cn.galrivio.ehealth.adapter.search;

import android.widget.TextView;

final class HospitalHolder {

    public TextView title;

}

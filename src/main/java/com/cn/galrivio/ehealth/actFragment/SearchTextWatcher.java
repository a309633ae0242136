/*
 * Watches the search text and keeps the search row and button in step with it. The input row hides
 * as soon as any text exists. The button works only when searchInput holds non-blank text.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cn.galrivio.ehealth.R;

final class SearchTextWatcher implements TextWatcher
{
    final MainFindDoctorFragment fragment;

    SearchTextWatcher(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        fragment.searchInputRow.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
        // A check is done on trimmed text. For example, "  " hides the row but still leaves the
        // button disabled.
        boolean ready = fragment.searchInput.getText().toString().trim().length() > 0;
        // Removing the listener makes the button ignore clicks, and the grey line_color background
        // shows that state.
        fragment.searchButton.setOnClickListener(ready ? fragment.itemClickListener : null);
        fragment.searchButton.setBackgroundResource(ready ? R.drawable.selector_search_btn : R.color.line_color);
    }
}

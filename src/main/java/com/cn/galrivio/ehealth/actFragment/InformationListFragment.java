/*
 * Shows a pull-to-refresh list of information pages loaded from InformationManager.
 * onActivityCreated binds the views and adapter, then starts the first load with a progress
 * dialog. A pull gesture reaches loadMore through RefreshListener. Results come back through
 * InformationPageCallback and are passed to the UI thread by the static post helpers, where
 * showInformationPage prepends the new page. The fragment, its page counter and its informations
 * list are shared by all these helpers, and the adapter shows that list directly.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.adapter.InformationAdapter;
import com.cn.galrivio.ehealth.bean.PageOfInformation;
import com.cn.galrivio.ehealth.service.InformationManager;
import com.cn.galrivio.ehealth.view.PullDownRefreshView;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InformationListFragment extends Fragment {
    private ImageView hintImage;
    private TextView titleView;
    PullDownRefreshView refreshView;
    ListView listView;
    InformationAdapter adapter;
    List<PageOfInformation> informations = new ArrayList<PageOfInformation>();
    /**
     * Page number from the last response. Each older-page request asks for this value plus one.
     */
    int page = 1;
    /**
     * Receives this fragment so that handler messages can act on it.
     */
    final Handler handler = new InformationHandler(this);

    /**
     * getActivity() is dereferenced without a check, so these helpers assume the fragment is still
     * attached.
     */
    static void runRefreshOnUi(InformationListFragment fragment) {
        fragment.getActivity().runOnUiThread(new RefreshFailRunnable(fragment));
    }

    static void postResult(InformationListFragment fragment, Object o) {
        fragment.getActivity().runOnUiThread(new InformationResultRunnable(fragment, o));
    }

    /**
     * z set means load the next page, page + 1, with no dialog. z clear means load page 1 behind a
     * progress dialog. The requested number is also passed to the callback.
     */
    final void loadInformation(boolean z) {
        int i = 1;
        if (z) {
            i = page + 1;
        } else {
            ProgressDialog.show(getActivity(), true, true);
        }
        new InformationManager().getInformationList(String.valueOf(i), new InformationPageCallback(this, z, i), getActivity(), false);
    }

    static void loadMore(InformationListFragment fragment) {
        fragment.loadInformation(true);
    }

    static void postUpdate(InformationListFragment fragment, Object o) {
        fragment.getActivity().runOnUiThread(new InformationRefreshRunnable(fragment, o));
    }

    /**
     * The list is only rebuilt when the refresh view has more than one child. Otherwise it just
     * tells the adapter to redraw.
     */
    static void showInformationPage(InformationListFragment fragment, Object o) {
        if (fragment.refreshView != null) {
            fragment.refreshView.onRefreshComplete();
        }
        if (fragment.refreshView.getChildCount() > 1) {
            int size = fragment.informations.size();
            JSONObject object = null;
            // A result that is not a JSONObject fails the cast and leaves object null. In that
            // case page is unchanged, isMore is false, the list is cleared and nothing is added. A
            // missing "PAGE" key sets page to 0.
            try {
                object = (JSONObject) o;
                fragment.page = object.optInt("PAGE");
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean isMore;
            if (object != null) {
                isMore = object.optBoolean("ISMORE", false);
            } else {
                isMore = false;
            }
            // without further pages the list starts over
            if (!isMore) {
                fragment.informations.clear();
            }
            if (object != null) {
                PageOfInformation information = new PageOfInformation(object);
                fragment.informations.add(0, information);
            }
            fragment.adapter.notifyDataSetChanged();
            if (isMore) {
                // keep the previously visible entries in place after prepending
                if (fragment.informations.size() > size) {
                    // Example: with 3 entries before and one page prepended, the count becomes 4,
                    // so item 1 is shown 100 pixels below the top.
                    int i = fragment.informations.size() - size;
                    fragment.listView.setSelectionFromTop(i, 100);
                }
            } else {
                fragment.listView.setSelection(fragment.informations.size());
            }
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        hintImage = (ImageView) view.findViewById(R.id.iv_top_back);
        titleView = (TextView) view.findViewById(R.id.tv_top_title);
        refreshView = (PullDownRefreshView) view.findViewById(R.id.information_listview);
        listView = (ListView) view.findViewById(R.id.lv_list);
        hintImage.setVisibility(View.GONE);
        titleView.setText(R.string.title_information);
        refreshView.setRefreshTextForDown();
        refreshView.setRefreshListioner(new RefreshListener(this));
        adapter = new InformationAdapter(getActivity(), informations);
        listView.setAdapter(adapter);
        // false selects page 1 and shows the progress dialog on first display.
        loadInformation(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.activity_information, viewGroup, false);
    }
}

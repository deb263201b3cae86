/*
 * Shows one category tab as a six-column grid of the category's children, using a leanback
 * ArrayObjectAdapter bridged into a RecyclerView. newInstance packs the tab position and category
 * into the arguments, onCreate reads them back, and onCreateView inflates the layout once and
 * builds the grid from the category's children. Clicking an item marks only the matching child as
 * checked and opens ListActivity with the whole category. The host must be a HomeActivity.
 */
package com.elnerel.shiji_bi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.activity.HomeActivity;
import com.elnerel.shiji_bi.activity.ListActivity;
import com.elnerel.shiji_bi.base.BaseLazyLoadFragment;
import com.elnerel.shiji_bi.bean.AnalyzeMainCategory;
import com.elnerel.shiji_bi.presenter.HomeItemPresenter;
import com.elnerel.shiji_bi.util.SkipUtil;

public class ContentFragment extends BaseLazyLoadFragment {

    private static final String TAG = "ContentFragment";

    private static final String BUNDLE_KEY_POSITION = "bundleKeyPosition";
    /**
     * bundle data for tab code.
     */
    private static final String BUNDLE_KEY_TAB_CODE = "bundleKeyTabCode";

    private int mCurrentTabPosition;
    private AnalyzeMainCategory.DataEntity mCurrentTabCode;
    private ArrayObjectAdapter mAdapter;
    private HomeActivity mActivity;
    private View mRootView;
    private ArrayObjectAdapter tabObjectAdapter;
    private RecyclerView rv_list;

    /**
     * The arguments Bundle keeps position and category with the fragment when the system recreates
     * it, and the category is stored as Serializable.
     */
    public static ContentFragment newInstance(int position, AnalyzeMainCategory.DataEntity code) {
        Log.e(TAG + " pos:" + position, "new Instance status: " + position + " tab:" + code);
        ContentFragment fragment = new ContentFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_POSITION, position);
        bundle.putSerializable(BUNDLE_KEY_TAB_CODE, code);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a HomeActivity.
        mActivity = (HomeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields keep their defaults, 0 and null.
        if (getArguments() == null) {
            return;
        }

        mCurrentTabPosition = getArguments().getInt(BUNDLE_KEY_POSITION);
        mCurrentTabCode = (AnalyzeMainCategory.DataEntity) getArguments().getSerializable(BUNDLE_KEY_TAB_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so a later onCreateView reuses the same views and adapter
        // instead of inflating again and re-adding the children.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_content, container, false);
            initView();
        }
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initView() {
        rv_list = mRootView.findViewById(R.id.rv_list);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Each item takes one of six spans, so for example eight children fill one row of six and
        // a second row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 6);
        rv_list.setLayoutManager(layoutManager);
        HomeItemPresenter presenter = new HomeItemPresenter();
        tabObjectAdapter = new ArrayObjectAdapter(presenter);
        ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter(tabObjectAdapter);
        rv_list.setAdapter(itemBridgeAdapter);
        // Focus highlighting uses no zoom and no dimmer.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(itemBridgeAdapter, FocusHighlight.ZOOM_FACTOR_NONE, false);
        // The children are inserted at index 0 in list order.
        tabObjectAdapter.addAll(0, mCurrentTabCode.getChildren());
        presenter.setOnItemClickListener(new HomeItemPresenter.OnItemClickListener() {
            @Override
            public void onClick(Object object) {
                // Each child is set true or false by comparing ids with the clicked item, which
                // must be a ChildrenEntity. For example, clicking id "3" among ids 1, 2 and 3
                // leaves only the third checked.
                for (AnalyzeMainCategory.DataEntity.ChildrenEntity children : mCurrentTabCode.getChildren()) {
                    if (((AnalyzeMainCategory.DataEntity.ChildrenEntity) object).getId().equals(children.getId())) {
                        children.setChecked(true);
                    } else {
                        children.setChecked(false);
                    }
                }
                // The whole category is passed along with "all", and its checked flags show which
                // child was chosen.
                SkipUtil.skipActivity(mActivity, ListActivity.class, "all", mCurrentTabCode);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fetchData() {
    }
}

/*
 * Drives a TV-style screen that walks a category tree passed in the intent extra "all": up to
 * three focusable tab columns show successive levels, and a grid shows the boards fetched from the
 * server for the deepest selected category. initEvent reads the tree, builds the four adapters and
 * calls initData. initData fills or collapses the second and third columns from pos1 and pos2, and
 * when a level has no children it requests boards for that category. Selection listeners on the
 * columns update pos1, pos2 and pos3 and re-run initData, initData2 or requestServer, so the
 * shared position fields and the fours and fives lists must match what the columns show. Board
 * rows are flagged with animation state from a local database, the flags are refreshed on
 * AnimaChangeEvent, and clicking a board opens WebviewActivity.
 */
package com.elnerel.shiji_bi.activity;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.bean.AnalyzeMainCategory;
import com.elnerel.shiji_bi.bean.AnimaSqlBean;
import com.elnerel.shiji_bi.bean.ListBoardBean;
import com.elnerel.shiji_bi.bean.WebViewIntentBean;
import com.elnerel.shiji_bi.common.IntentMark;
import com.elnerel.shiji_bi.event.AnimaChangeEvent;
import com.elnerel.shiji_bi.okhttp.JsonCallBack;
import com.elnerel.shiji_bi.okhttp.OkManger;
import com.elnerel.shiji_bi.okhttp.RequestFactory;
import com.elnerel.shiji_bi.presenter.ListBoardPresenter;
import com.elnerel.shiji_bi.presenter.ListTab2Presenter;
import com.elnerel.shiji_bi.presenter.ListTab3Presenter;
import com.elnerel.shiji_bi.presenter.ListTabPresenter;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.url.Url;
import com.elnerel.shiji_bi.util.EventBusUtil;
import com.elnerel.shiji_bi.util.LogUtil;
import com.elnerel.shiji_bi.util.SkipUtil;
import com.elnerel.shiji_bi.util.UIHelper;
import com.elnerel.shiji_bi.util.sql.DatabaseUtils;
import com.elnerel.shiji_bi.widgets.MyVerticalGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks on the iv_open button and implements a key listener whose every path returns
 * false.
 */
public class ListActivity extends BaseActivity implements View.OnClickListener,View.OnKeyListener{
    private String TAG = "ListActivity";
    /**
     * Category tree read from the intent in initEvent; fours and fives are taken from it by
     * indexing with pos1 and pos2.
     */
    private AnalyzeMainCategory.DataEntity dataEntity;
    private VerticalGridView vg_tab_list,vg_tab_list2,vg_tab_list3;
    /**
     * Board grid; it has two columns when the second tab column is shown and three when that
     * column is collapsed.
     */
    private MyVerticalGridView vg_tab_list4;
    private ImageView iv_open;
    private ArrayObjectAdapter mAdapterList1,mAdapterList2,mAdapterList3,mAdapterList4;
    private List<String> list = new ArrayList<>();
    private ListTabPresenter tabPresenter1;
    private ListTab2Presenter tabPresenter2;
    private ListTab3Presenter tabPresenter3;
    private ListBoardPresenter listBoardPresenter;

    /**
     * Children of the selected first-level entry; reassigned in initData and initData2 and read by
     * index pos2.
     */
    private List<AnalyzeMainCategory.DataEntity.ChildrenEntity.ChildrenEntityFour> fours;
    /**
     * Children of the fours entry at pos2; tab 3 indexes it with pos3 when requesting boards, so
     * it must hold the same items as mAdapterList3.
     */
    private List<AnalyzeMainCategory.DataEntity.ChildrenEntity.ChildrenEntityFour.ChildrenEntityFive> fives;
    /**
     * Board rows from the last successful request; setAnimaInfo re-flags and re-displays them.
     */
    private List<ListBoardBean.DataEntity.RowsEntity> listRowsEntity;
    /**
     * Selected index in each of the three tab columns. Changing a higher level resets the next one
     * to 0, so that level never indexes past a shorter child list.
     */
    private int pos1 = 0,pos2 = 0,pos3 = 0;
    /**
     * Set after each column's first selection callback. For tabs 1 and 2 the first callback, which
     * fires when the list is populated, is skipped so data is not reloaded for the initial
     * selection.
     */
    private boolean isFirst1 = false,isFirst2 = false,isFirst3 = false;

    /**
     * Last highlighted title in each tab column, kept so its background can be restored when the
     * selection moves.
     */
    private TextView mOldTitle1;
    private TextView mOldTitle2;
    private TextView mOldTitle3;
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_list;
    }

    @Override
    protected void initWidget() {
        iv_open = findViewById(R.id.iv_open);
        vg_tab_list = findViewById(R.id.vg_tab_list);
        vg_tab_list2 = findViewById(R.id.vg_tab_list2);
        vg_tab_list3 = findViewById(R.id.vg_tab_list3);
        vg_tab_list4 = findViewById(R.id.vg_tab_list4);
        iv_open.setOnClickListener(this);

    }
    /**
     * Wires the first tab column. The selected position is set to pos1 here, before initEvent adds
     * the items.
     */
    private void initTabList1() {
        tabPresenter1 = new ListTabPresenter();
        mAdapterList1 = new ArrayObjectAdapter(tabPresenter1);
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(mAdapterList1);
        vg_tab_list.setAdapter(adapter);
        vg_tab_list.setSelectedPosition(pos1);
        tabPresenter1.setOnItemClickListener(new ListTabPresenter.OnItemClickListener() {
            @Override
            public void onClick(Object o) {
                // Makes the clicked child the only checked one, then rebinds every row so the
                // presenter can redraw the checked state.
                for (AnalyzeMainCategory.DataEntity.ChildrenEntity child : dataEntity.getChildren()) {
                    child.setChecked(false);
                }
                ((AnalyzeMainCategory.DataEntity.ChildrenEntity)o).setChecked(true);
                mAdapterList1.notifyArrayItemRangeChanged(0, mAdapterList1.size());
            }
        });

        vg_tab_list.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                Log.e(TAG, "onChildViewHolderSelected1: " );
                // Swaps the highlight: the previous title returns to the transparent rounded
                // background and the new one gets the selected shape.
                if (child != null){
                    TextView textView = child.itemView.findViewById(R.id.tv_main_title);
                    if (mOldTitle1!=null){
                        mOldTitle1.setBackground(getDrawable(R.drawable.shape_corner15_color_tran));
                    }
                    textView.setBackground(getDrawable(R.drawable.shape_input8_false));
                    mOldTitle1 = textView;
                }
                // Skips the initial callback. After that, moving to another entry resets the
                // second level to its first item and rebuilds columns 2 and 3.
                if (isFirst1){
                    pos1 = position;
                    pos2 = 0;
                    initData();
                }
                isFirst1 = true;
            }
        });

    }

    private void initTabList2() {
        tabPresenter2 = new ListTab2Presenter();
        mAdapterList2 = new ArrayObjectAdapter(tabPresenter2);
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(mAdapterList2);
        vg_tab_list2.setAdapter(adapter);
        vg_tab_list2.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                Log.e(TAG, "onChildViewHolderSelected2: " );
                // Same first-call skip as tab 1; later changes reset pos3 and rebuild only column
                // 3 through initData2.
                if (isFirst2) {
                    pos2 = position;
                    pos3 = 0;
                    initData2();
                }
                isFirst2 = true;
                if (child != null){
                    TextView textView = child.itemView.findViewById(R.id.tv_main_title);
                    if (mOldTitle2!=null){
                        mOldTitle2.setBackground(getDrawable(R.drawable.shape_corner15_color_tran));
                    }
                    textView.setBackground(getDrawable(R.drawable.shape_input8_false));
                    mOldTitle2 = textView;
                }
            }
        });
    }
    private void initTabList3() {
        tabPresenter3 = new ListTab3Presenter();
        mAdapterList3 = new ArrayObjectAdapter(tabPresenter3);
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(mAdapterList3);
        vg_tab_list3.setAdapter(adapter);
        vg_tab_list3.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                Log.e(TAG, "onChildViewHolderSelected3: " );
                // Unlike tabs 1 and 2, every selection here, including the first, requests boards
                // for the selected third-level category. This is how boards load when column 3 has
                // entries, because initData makes no request in that case.
                pos3 = position;
                if (child != null){
                    TextView textView = child.itemView.findViewById(R.id.tv_main_title);
                    if (mOldTitle3!=null){
                        mOldTitle3.setBackground(getDrawable(R.drawable.shape_corner15_color_tran));
                    }
                    textView.setBackground(getDrawable(R.drawable.shape_input8_false));
                    mOldTitle3 = textView;
                }
                requestServer(fives.get(pos3).getId());
            }
        });
    }

    private void initTabList4() {
        // Two columns as the starting value; initData switches between two and three.
        vg_tab_list4.setNumColumns(2);
        listBoardPresenter = new ListBoardPresenter();
        mAdapterList4 = new ArrayObjectAdapter(listBoardPresenter);
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(mAdapterList4);
        vg_tab_list4.setAdapter(adapter);

        vg_tab_list4.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                Log.e(TAG, "onChildViewHolderSelected4: " );
                if (child != null){
                    ConstraintLayout cl_board = child.itemView.findViewById(R.id.cl_board);
                    // Points D-pad left from a board to the nearest visible column, checked from
                    // right to left: column 3, then 2, then 1, then the open button.
                    if (vg_tab_list3.getVisibility() == View.VISIBLE){
                        cl_board.setNextFocusLeftId(R.id.vg_tab_list3);
                    }
                    else if (vg_tab_list2.getVisibility() == View.VISIBLE){
                        cl_board.setNextFocusLeftId(R.id.vg_tab_list2);
                    }
                    else if (vg_tab_list.getVisibility() == View.VISIBLE){
                        cl_board.setNextFocusLeftId(R.id.vg_tab_list);

                    }
                    else if (iv_open.getVisibility() == View.VISIBLE){
                        cl_board.setNextFocusLeftId(R.id.iv_open);
                    }
                }
            }
            // Repeats the left-focus routing once the item is laid out. It also moves focus onto
            // the first board when only the open button remains, so the user lands in the grid.
            @Override
            public void onChildViewHolderSelectedAndPositioned(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelectedAndPositioned(parent, child, position, subposition);
                Log.e(TAG, "onChildViewHolderSelectedAndPositioned: " );
                if (child != null){
                    ConstraintLayout cl_board = child.itemView.findViewById(R.id.cl_board);
                    if (vg_tab_list3.getVisibility() == View.VISIBLE){
                        cl_board.setNextFocusLeftId(R.id.vg_tab_list3);
                    }
                    else if (vg_tab_list2.getVisibility() == View.VISIBLE){
                        cl_board.setNextFocusLeftId(R.id.vg_tab_list2);
                    }
                    else if (vg_tab_list.getVisibility() == View.VISIBLE){
                        cl_board.setNextFocusLeftId(R.id.vg_tab_list);

                    }
                    else if (iv_open.getVisibility() == View.VISIBLE){
                        cl_board.setNextFocusLeftId(R.id.iv_open);
                    }
                    // Focus the first board only when no tab list is visible
                    if (position == 0){
                        if (vg_tab_list.getVisibility() == View.VISIBLE||vg_tab_list3.getVisibility() == View.VISIBLE||vg_tab_list2.getVisibility() == View.VISIBLE){

                        }else {
                            cl_board.requestFocus();

                        }
                    }
                }
            }
        });

        listBoardPresenter.setOnItemClickListener(new ListBoardPresenter.OnItemClickListener() {
            @Override
            public void onClick(Object o) {
                Log.e(TAG, "onClick: " +o);
                // Builds the web view payload from the board's rela_id, classify id and tenant id,
                // plus the animation flag set by setAnimaInfo.
                ListBoardBean.DataEntity.RowsEntity data = (ListBoardBean.DataEntity.RowsEntity) o;
                WebViewIntentBean bean = new WebViewIntentBean(data.getRela_id(),data.getClassify_id(), data.getTenant_id(), data.isOpenAnima());
                SkipUtil.skipActivity(ListActivity.this, WebviewActivity.class, IntentMark.TO_WEB_VIEW_INTENT, bean );
            }
        });


    }

    @Override
    protected void initEvent() {
        // The caller must pass the tree under "all", and the views bound in initWidget must
        // already exist.
        dataEntity = (AnalyzeMainCategory.DataEntity) getIntent().getSerializableExtra("all");

        // Starts on the child marked checked. The loop does not stop early, so with several
        // checked children the last one wins; with none, pos1 stays 0.
        for (int i = 0; i < dataEntity.getChildren().size(); i++) {
            if (dataEntity.getChildren().get(i).isChecked()){
                pos1 = i;
            }
        }
        // The adapters are created before any data is added so initData can fill them.
        initTabList1();
        initTabList2();
        initTabList3();
        initTabList4();
        mAdapterList1.addAll(0,dataEntity.getChildren());

        initData();

    }

    /**
     * Rebuilds columns 2 and 3 for the first-level entry at pos1. Example: if that entry has four
     * children and child pos2 has none, column 2 shows four items, column 3 collapses and boards
     * for child pos2 are requested.
     */
    private void initData() {
        fours = dataEntity.getChildren().get(pos1).getChildren();
        if (fours != null && fours.size() > 0) {
            vg_tab_list4.setNumColumns(2);

            mAdapterList2.clear();

            mAdapterList2.addAll(0, fours);
            vg_tab_list2.setVisibility(View.VISIBLE);

            // Restores the fixed width, because collapsing the column sets its width to 0.
            ViewGroup.LayoutParams lp = vg_tab_list2.getLayoutParams();
            lp.width = UIHelper.dip2px(this,250);
            vg_tab_list2.setLayoutParams(lp);

            fives = dataEntity.getChildren().get(pos1).getChildren().get(pos2).getChildren();
            if (fives != null && fives.size() > 0) {
                mAdapterList3.clear();
                mAdapterList3.addAll(0, fives);
                vg_tab_list3.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp3 = vg_tab_list3.getLayoutParams();
                lp3.width = UIHelper.dip2px(this,250);
                vg_tab_list3.setLayoutParams(lp3);
            } else {
                mAdapterList3.clear();
                ViewGroup.LayoutParams lp3 = vg_tab_list3.getLayoutParams();
                // The width is set to 0 as well as INVISIBLE, because INVISIBLE alone still keeps
                // the column's space in the layout.
                lp3.width = 0;
                vg_tab_list3.setVisibility(View.INVISIBLE);
                vg_tab_list3.setLayoutParams(lp3);

                // Requests only while tab 2 has not yet reported a selection; after that, this
                // path makes no request itself.
                if (!isFirst2){
                    requestServer(fours.get(pos2).getId());
                }
            }
        }else {
            // No second level: both extra columns collapse, the grid widens to three columns and
            // boards are requested for the first-level entry directly.
            mAdapterList2.clear();
            mAdapterList3.clear();
            ViewGroup.LayoutParams lp2 = vg_tab_list2.getLayoutParams();
            lp2.width = 0;
            ViewGroup.LayoutParams lp3 = vg_tab_list3.getLayoutParams();
            lp3.width = 0;

            vg_tab_list2.setVisibility(View.INVISIBLE);
            vg_tab_list3.setVisibility(View.INVISIBLE);
            vg_tab_list2.setLayoutParams(lp2);
            vg_tab_list3.setLayoutParams(lp3);
            vg_tab_list4.setNumColumns(3);
            requestServer(dataEntity.getChildren().get(pos1).getId());
        }
    }

    /**
     * Handles a change in column 2 only. Column 2 keeps its items and column 3 is refilled or
     * collapsed; when it collapses, boards for the second-level entry at pos2 are requested. When
     * column 3 is filled, its own selection listener makes the request.
     */
    private void initData2(){
        fours = dataEntity.getChildren().get(pos1).getChildren();
        if (fours != null && fours.size() > 0) {

            fives = dataEntity.getChildren().get(pos1).getChildren().get(pos2).getChildren();
            if (fives != null && fives.size() > 0) {
                mAdapterList3.clear();
                mAdapterList3.addAll(0, fives);
                vg_tab_list3.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = vg_tab_list3.getLayoutParams();
                lp.width = UIHelper.dip2px(this,250);
                vg_tab_list3.setLayoutParams(lp);
            } else {
                mAdapterList3.clear();
                ViewGroup.LayoutParams lp3 = vg_tab_list3.getLayoutParams();
                lp3.width = 0;
                vg_tab_list3.setVisibility(View.INVISIBLE);
                vg_tab_list3.setLayoutParams(lp3);

                requestServer(fours.get(pos2).getId());
            }
        }
    }
    /**
     * Fetches up to 99 boards of one category in a single page, sorted ascending by code. The grid
     * is cleared before the call so old boards never show under a new selection, and the loading
     * dialog is hidden on both success and error.
     */
    private void requestServer(String id){
        loadingDialog.show();
        mAdapterList4.clear();
        Map<String, String> map = new HashMap<>();
        map.put("channel","3");
        map.put("showMapingFlag","1");
        map.put("ascOrDesc","asc");
        map.put("page","1");
        map.put("limit","99");
        map.put("enableFlag","1");
        map.put("classifyId",id);
        map.put("orderBy","code");

        // Builds the GET URL from the category endpoint plus these parameters.
        String parameterGet = OkManger.handlerGetParameter(Url.hostJoin(Url.ANALYZE_THREE_CATEGORY), map);
        OkManger.get(
                RequestFactory.createGetRequest(parameterGet, ListActivity.this),
                new JsonCallBack<ListBoardBean>(ListBoardBean.class) {
                    @Override
                    public void onSuccess(Response<ListBoardBean> response) {
                        loadingDialog.hide();
                        // Only a non-empty row list is shown; an empty or missing list clears and
                        // hides the grid.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getData().getRows()!= null && response.body().getData().getRows().size() > 0){
                            listRowsEntity = response.body().getData().getRows();
                            setAnimaInfo();
                            vg_tab_list4.setVisibility(View.VISIBLE);

                        }else{
                            mAdapterList4.clear();
                            vg_tab_list4.setVisibility(View.INVISIBLE);
                        }
                    }
                    @Override
                    public void onError(Response<ListBoardBean> response) {
                        super.onError(response);
                        // On error the grid stays in the cleared state set before the request.
                        loadingDialog.hide();
                    }
                });
    }

    /**
     * Re-reads the current user's animation records from the database on each call and marks each
     * board whose rela_id equals a record's board id. Every row is reset to false first, so a
     * removed record clears its flag. Example: records for boards A and C over rows A, B, C give
     * true, false, true.
     */
    private void setAnimaInfo() {
        mAdapterList4.clear();
        animaList = DatabaseUtils.getHelper().queryById(AnimaSqlBean.class, SingleUserBean.getInstance().getUserDto().id);
        for (ListBoardBean.DataEntity.RowsEntity row : listRowsEntity) {
            row.setOpenAnima(false);
            if (animaList!=null){
                for (AnimaSqlBean anima : animaList) {
                    if (anima.getBoardId().equals(row.getRela_id())){
                        row.setOpenAnima(true );
                    }
                }
            }

        }
        mAdapterList4.addAll(0,listRowsEntity);
    }

    /**
     * Animation records for the current user; loaded in init and reloaded by setAnimaInfo.
     */
    private List<AnimaSqlBean> animaList;

    @Override
    protected void release() {}

    @Override
    protected void init() {
        // Loads the records and subscribes to events so that onEvent can refresh the flags.
        animaList = DatabaseUtils.getHelper().queryById(AnimaSqlBean.class, SingleUserBean.getInstance().getUserDto().id);
        EventBusUtil.register(this);
    }

    /**
     * Runs on the main thread because it rebuilds the grid adapter; it re-flags the last loaded
     * rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimaChangeEvent info){
        LogUtil.e("AnimaChangeEvent l");
        setAnimaInfo();
    }
    @Override
    public void onClick(View v) {
        // Reveals the first tab column and takes the button out of the layout with GONE.
        if (v.getId() == R.id.iv_open) {
            vg_tab_list.setVisibility(View.VISIBLE);
            iv_open.setVisibility(View.GONE);
        }
    }
    /**
     * Every path returns false, so no key event is consumed here and default handling, including
     * back, goes ahead.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // 检查焦点是否在特定的View上
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (v.getId() == R.id.iv_open) {
                return true; // 返回true表示事件已被处理
            }
        }
        return false;
    }
}

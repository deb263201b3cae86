/*
 * A TV-style search screen: a 36-key on-screen keyboard (A–Z, then 1–9 and 0) in a six-column grid
 * appends characters to searchInfo, and every change to the query posts a search and refills a
 * two-column grid of results. Clear and delete buttons edit the query and search again. Before the
 * results are shown, setAnimaInfo marks each row whose rela_id matches a board id stored in the
 * database for the current user, and it runs again whenever an AnimaChangeEvent arrives. Clicking
 * a result opens WebviewActivity with a WebViewIntentBean built from that row.
 * searchReleaseBoardByInput uses loading_gif, loadingSearchDialog and boardObjectAdapter, so
 * initWidget must have finished before any search runs.
 */
package com.elnerel.shiji_bi.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.base.BaseActivity;
import com.elnerel.shiji_bi.bean.AnimaSqlBean;
import com.elnerel.shiji_bi.bean.ListBoardBean;
import com.elnerel.shiji_bi.bean.WebViewIntentBean;
import com.elnerel.shiji_bi.common.IntentMark;
import com.elnerel.shiji_bi.dialog.LoadingSearchDialog;
import com.elnerel.shiji_bi.event.AnimaChangeEvent;
import com.elnerel.shiji_bi.okhttp.JsonCallBack;
import com.elnerel.shiji_bi.okhttp.OkManger;
import com.elnerel.shiji_bi.okhttp.RequestFactory;
import com.elnerel.shiji_bi.presenter.BoardPresenter;
import com.elnerel.shiji_bi.presenter.KeyMapPresenter;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.url.Url;
import com.elnerel.shiji_bi.util.EventBusUtil;
import com.elnerel.shiji_bi.util.LogUtil;
import com.elnerel.shiji_bi.util.SkipUtil;
import com.elnerel.shiji_bi.util.UIHelper;
import com.elnerel.shiji_bi.util.gson.JsonUtil;
import com.elnerel.shiji_bi.util.sql.DatabaseUtils;
import com.elnerel.shiji_bi.widgets.CToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    /**
     * Key labels in the order they appear on the keyboard, filled from mBarTexts in initWidget;
     * with six columns the 36 keys form six rows.
     */
    private List<String> keyMapList = new ArrayList<>();
    private RecyclerView rv_map,rv_search_list;
    private String[] mBarTexts = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "0"};
    /**
     * The current query, built only through the keys and the two buttons; it starts empty, so the
     * first search sends an empty tvSearch.
     */
    private String searchInfo = "";
    private TextView tv_search_input;
    private ArrayObjectAdapter boardObjectAdapter;
    private ImageView loading_gif;
    private LoadingSearchDialog loadingSearchDialog;
    /**
     * Rows from the last successful search, read by setAnimaInfo; it stays null until a response
     * with at least one row arrives.
     */
    private List<ListBoardBean.DataEntity.RowsEntity> listRowsEntity;
    /**
     * Anima records stored for the current user's id; setAnimaInfo queries them again on each
     * call, so this copy is refreshed every time rows are marked.
     */
    private List<AnimaSqlBean> animaList;

    @Override
    protected void initWidget() {
        for (int i = 0; i < mBarTexts.length; i++) {
            keyMapList.add(mBarTexts[i]);
        }
        tv_search_input = findViewById(R.id.tv_search_input);
        loading_gif = findViewById(R.id.loading_gif);
        findViewById(R.id.tv_search_clear).setOnClickListener(this);
        findViewById(R.id.tv_search_delete).setOnClickListener(this);
        rv_search_list = findViewById(R.id.rv_search_list);
        rv_map = findViewById(R.id.rv_map);
        // Glide plays the GIF resource as an animation in loading_gif, which is shown only while a
        // search request is running.
        Glide.with(this).asGif().load(R.drawable.loading_gif)
                .into(loading_gif);
        initMapRecyclerView();
        initBoardRecyclerView();
        // The dialog is created last, yet searchReleaseBoardByInput calls show on it, so no search
        // may start before this line has run.
        loadingSearchDialog = new LoadingSearchDialog();
        loadingSearchDialog.init(this);
    }

    private void initBoardRecyclerView() {
        // Two result cards per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        rv_search_list.setLayoutManager(gridLayoutManager);
        BoardPresenter boardPresenter = new BoardPresenter();
        boardObjectAdapter = new ArrayObjectAdapter(boardPresenter);
        ItemBridgeAdapter boardBridgeAdapter = new ItemBridgeAdapter(boardObjectAdapter);
        rv_search_list.setAdapter(boardBridgeAdapter);
        // No zoom on focus, and the last argument turns off dimming.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(boardBridgeAdapter, FocusHighlight.ZOOM_FACTOR_NONE, false);
        // The cast below holds because the only items added to boardObjectAdapter are
        // listRowsEntity rows; the openAnima flag that setAnimaInfo set on the row is passed on to
        // the web view.
        boardPresenter.setOnItemClickListener(new BoardPresenter.OnItemClickListener() {
            @Override
            public void onClick(Object item) {
                ListBoardBean.DataEntity.RowsEntity mRowsEntity = (ListBoardBean.DataEntity.RowsEntity) item;
                WebViewIntentBean webViewIntentBean = new WebViewIntentBean(mRowsEntity.getRela_id(), mRowsEntity.getClassify_id(), mRowsEntity.getTenant_id(),mRowsEntity.isOpenAnima());
                SkipUtil.skipActivity(SearchActivity.this, WebviewActivity.class, IntentMark.TO_WEB_VIEW_INTENT, webViewIntentBean);
            }
        });
    }

    private void initMapRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,6);
        rv_map.setLayoutManager(gridLayoutManager);
        KeyMapPresenter keyMapPresenter = new KeyMapPresenter();
        ArrayObjectAdapter keyMapAdapter = new ArrayObjectAdapter(keyMapPresenter);
        ItemBridgeAdapter mapBridgeAdapter = new ItemBridgeAdapter(keyMapAdapter);
        rv_map.setAdapter(mapBridgeAdapter);
        FocusHighlightHelper.setupBrowseItemFocusHighlight(mapBridgeAdapter, FocusHighlight.ZOOM_FACTOR_NONE, false);
        // The adapter is empty here, so inserting at index 0 keeps the order of keyMapList.
        keyMapAdapter.addAll(0, keyMapList);
        keyMapPresenter.setOnItemClickListener(new KeyMapPresenter.OnItemClickListener() {
            @Override
            public void onClick(Object item) {
                // Each key press appends its label and searches at once, e.g. "A" then "3" gives
                // "A3" and sends two requests, one per keystroke.
                searchInfo += (String) item;
                tv_search_input.setText(searchInfo);
                searchReleaseBoardByInput();
            }
        });

    }


    @Override
    protected void initEvent() {
        // Runs a first search with the empty query, so results appear before anything is typed.
        searchReleaseBoardByInput();
    }

    @Override
    protected void init() {
        animaList = DatabaseUtils.getHelper().queryById(AnimaSqlBean.class, SingleUserBean.getInstance().getUserDto().id);
        EventBusUtil.register(this);
    }

    /**
     * Delivered on the main thread because setAnimaInfo changes the adapter; it re-marks the rows
     * from the last search against the updated records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimaChangeEvent s) {
        LogUtil.e("AnimaChangeEvent s");
        setAnimaInfo();
    }

    @Override
    protected void release() {
    }

    /**
     * Shows both loading indicators, empties the result grid, then posts the filters as a JSON
     * body; the callbacks below hide the indicators again on success or error.
     */
    private void searchReleaseBoardByInput() {
        loading_gif.setVisibility(View.VISIBLE);
        loadingSearchDialog.show();
        // Old results are cleared first, so the grid stays empty while the request runs and also
        // after an error.
        boardObjectAdapter.clear();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("channel", "3");
        hashMap.put("ascOrDesc", "asc");
        hashMap.put("page", "1");
        // Only page 1 with a limit of 99 is requested, and no further pages are requested here.
        hashMap.put("limit", "99");
        hashMap.put("enableFlag", "1");
        hashMap.put("settingFlag", "1");
        hashMap.put("tvSearch", searchInfo);
        hashMap.put("orderBy", "code");
        OkManger.post(RequestFactory.createJsonRequest(Url.hostJoin(Url.ANALYZE_THREE_CATEGORY), this,
                        JsonUtil.parseBeanToJsonIgnore(hashMap)),
                new JsonCallBack<ListBoardBean>(ListBoardBean.class) {
                    @Override
                    public void onSuccess(Response<ListBoardBean> response) {
                        loading_gif.setVisibility(View.GONE);
                        loadingSearchDialog.hide();
                        // Rows are shown only when the response succeeded, has a body, and its row
                        // list is non-null and non-empty; any other case hides the grid and shows
                        // the no_data toast.
                        if (response.isSuccessful() && response.body() != null && response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                            rv_search_list.setVisibility(View.VISIBLE);
                            listRowsEntity = response.body().getData().getRows();
                            setAnimaInfo();
                        } else {
                            rv_search_list.setVisibility(View.INVISIBLE);
                            CToast.showToast(UIHelper.takeString(SearchActivity.this,R.string.no_data));
                        }
                    }

                    @Override
                    public void onError(Response<ListBoardBean> response) {
                        // On error the grid keeps the empty state it was given before the request.
                        super.onError(response);
                        loading_gif.setVisibility(View.GONE);
                        loadingSearchDialog.hide();
                    }
                });
    }

    /**
     * 设置大屏动画信息
     */
    private void setAnimaInfo() {
        // Clears the grid, resets each row's flag to false, then sets it true if any record's
        // boardId equals the row's rela_id, e.g. records for boards "7" and "9" mark only those
        // rows; resetting first removes the mark from boards whose record was deleted, and all
        // rows are then added back in order.
        boardObjectAdapter.clear();
        animaList = DatabaseUtils.getHelper().queryById(AnimaSqlBean.class, SingleUserBean.getInstance().getUserDto().id);
        for (ListBoardBean.DataEntity.RowsEntity r : listRowsEntity) {
            r.setOpenAnima(false);
            if (animaList != null) {
                for (AnimaSqlBean a : animaList) {
                    if (a.getBoardId().equals(r.getRela_id())) {
                        r.setOpenAnima(true);
                    }
                }
            }
        }
        boardObjectAdapter.addAll(0,listRowsEntity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_clear:
                // Clear does nothing when the query is already empty; otherwise it empties the
                // query, hides the grid and searches with the empty text.
                if (searchInfo.length() > 0) {
                    searchInfo = "";
                    tv_search_input.setText(searchInfo);
                    boardObjectAdapter.clear();
                    rv_search_list.setVisibility(View.INVISIBLE);
                    searchReleaseBoardByInput();
                }
                break;
            case R.id.tv_search_delete:
                if (searchInfo.length() > 0) {
                    // Drops the last character, e.g. "AB3" becomes "AB".
                    searchInfo = searchInfo.substring(0, searchInfo.length() - 1);
                    tv_search_input.setText(searchInfo);
                    // Both branches search again; when the query has become empty, the grid is
                    // also cleared and hidden before the search runs.
                    if (searchInfo.length() > 0) {
                        searchReleaseBoardByInput();
                    } else {
                        boardObjectAdapter.clear();
                        rv_search_list.setVisibility(View.INVISIBLE);
                        searchReleaseBoardByInput();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)//只处理按下事件
        {
            switch (keyCode) {//判断事件类型
                case KeyEvent.KEYCODE_BACK:
                    return false; // 返回false，使Activity触发正常事件
            }
            switch (v.getId()) {
                case R.id.tv_search_input:
                case R.id.tv_search_clear:
                case R.id.tv_search_delete:
                    return true;

            }
        }
        // Key-up events and every key other than back return false, so the default handling still
        // applies to them.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search;
    }
}

/*
 * Shows a paged, searchable list of agents and reacts to results that come back as AgentListEvent
 * messages on EventBus. initView registers the fragment, creates the presenter and asks for the
 * first page. messageReturn then switches on the event code: code 1 builds a new adapter from a
 * full result, 100 appends a further page, and the other codes stop the spinner or drive paging
 * state. The inner AgencyListener turns refresh, search, load-more and item clicks into presenter
 * calls. It also supplies the item animation. nextPageUrl is the state shared by the load-more
 * request and its result.
 */
package com.caldetra.fastcharge.fragment.agency.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.adapter.AgentAdapter;
import com.caldetra.fastcharge.agency.addAgency.view.AddAgencyActivity;
import com.caldetra.fastcharge.agency.compileAgency.view.CompileAgencyActivity;
import com.caldetra.fastcharge.base.BaseFragment;
import com.caldetra.fastcharge.bean.AgentBean;
import com.caldetra.fastcharge.event.AgentListEvent;
import com.caldetra.fastcharge.fragment.agency.proxy.AgencyProxy;
import com.caldetra.fastcharge.fragment.agency.proxy.AgencyProxyImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.RecyclerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgencyFragment extends BaseFragment {
    @BindView(R.id.tv_agent_count)
    TextView tvAgentCount;
    @BindView(R.id.tv_add_agent)
    TextView tvAddAgent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Replaced by a new instance on each full result (code 1), so anything holding the old adapter
     * stops seeing updates.
     */
    private AgentAdapter adapter;
    /**
     * List the adapter was built from; item clicks index into it by position to find the agent's
     * id.
     */
    private List<AgentBean.DataBean> agents;
    private AgencyProxy presenter;
    private AgencyListener listener;
    /**
     * Last text submitted from the search box; only the search action sends it, while refresh and
     * code 2 request without a keyword.
     */
    private String searchKeyword;
    /**
     * Link to the page after the last one loaded; null means no further page, and
     * onLoadMoreRequested then ends loading instead of requesting.
     */
    private String nextPageUrl;

    /**
     * One instance serves as refresh, search, item-click and load-more listener and as item
     * animation, so initView and messageReturn hand the same object to every widget and adapter.
     */
    final class AgencyListener implements SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener,
            BaseQuickAdapter.OnItemChildClickListener,
            BaseQuickAdapter.RequestLoadMoreListener, BaseAnimation{
        @Override
        public void onRefresh() {
            // Requests the first page one second after the pull; the spinner stays on until
            // messageReturn gets a code that clears it.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.requestAgents(activity);
                }
            },1000);
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (v.getId()) {
                case R.id.et_search:
                    // Only the keyboard's search action sends a query; returning false leaves the
                    // action unconsumed, so the editor's default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchKeyword = etSearch.getText().toString();
                        // Makes sure the presenter gets a non-null string; empty text is sent as
                        // an empty keyword.
                        if (TextUtils.isEmpty(searchKeyword)) {
                            searchKeyword = "";
                        }
                        presenter.requestAgents(activity, searchKeyword);
                    }
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("id",agents.get(position).getId());
            openActivityWithBundle(CompileAgencyActivity.class,bundle);
        }

        @Override
        public void onLoadMoreRequested() {
            rvData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // nextPageUrl is read when the delayed task runs, one second later, so a
                    // result that arrives in between decides whether a page is requested.
                    if(nextPageUrl!=null){
                        presenter.loadAgentsPage(nextPageUrl);
                    }else {
                        adapter.loadMoreEnd();
                    }
                }
            },1000);
        }

        /**
         * Each item grows by ten percent on both axes and returns to full size as it animates in.
         */
        @Override
        public Animator[] getAnimators(View view) {
            return new Animator[]{
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1)
            };
        }
    }

    @Override
    public final void initView() {
        // The listener has to exist before any result arrives, because messageReturn attaches it
        // to the adapter. Registering with EventBus before requestAgents lets the fragment receive
        // the result event.
        listener = new AgencyListener();
        EventBus.getDefault().register(this);
        presenter = new AgencyProxyImpl();
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(listener);
        etSearch.setOnEditorActionListener(listener);
        // Item spacing of 5 dp, converted to pixels for the current screen density.
        rvData.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(activity,5)));
        presenter.requestAgents(activity);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_agency;
    }

    @OnClick(R.id.tv_add_agent)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "添加下级代理");
        openActivityWithBundle(AddAgencyActivity.class, bundle);
    }

    /**
     * Delivered on the main thread whatever thread posted, so views are touched directly. For
     * example, a code 1 event whose total_count is 12 shows "(12)" and builds a fresh list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReturn(AgentListEvent event) {
        switch (event.code) {
            case 1:
                refresh.setRefreshing(false);
                tvAgentCount.setText("("+event.agentBean.getPage().getTotal_count()+")");
                // A new layout manager and adapter are set on each full result, so refresh and
                // search replace the list instead of appending to it.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                rvData.setLayoutManager(layoutManager);
                agents = event.agentBean.getData();
                adapter = new AgentAdapter(agents);
                rvData.setAdapter(adapter);
                // false makes the animation replay each time an item scrolls into view, not only
                // the first time.
                adapter.isFirstOnly(false);
                adapter.openLoadAnimation(listener);
                // Item clicks and load-more are wired up only when the first page has items. An
                // empty result clears the adapter and shows error_view as its empty view, with no
                // load-more listener.
                if(agents.size()>0){
                    // Either branch copies the page's next-page link as is, null included.
                    if(event.agentBean.getPage().getNext_page_url()!=null){
                        nextPageUrl = event.agentBean.getPage().getNext_page_url();
                    }else {
                        nextPageUrl = null;
                    }
                    adapter.setOnItemChildClickListener(listener);
                    adapter.setOnLoadMoreListener(listener,rvData);
                }else{
                    adapter.setNewData(null);
                    // Inflated with the list's parent for layout parameters but not attached,
                    // because setEmptyView places the view itself.
                    View view = getLayoutInflater().inflate(R.layout.error_view,(ViewGroup) rvData.getParent(),false);
                    adapter.setEmptyView(view);
                }
                break;
            case 2://重新加载数据
                // Repeats the initial request with no keyword, the same as a pull-to-refresh.
                presenter.requestAgents(activity);
                break;
            case 0:
                // Only initView registers the fragment, so after this branch no further events
                // reach it.
                EventBus.getDefault().unregister(this);
                break;
            case 100://加载更多成功
                // nextPageUrl is updated before the page is appended, so the next load-more asks
                // for the page after this one.
                if(event.agentBean.getPage().getNext_page_url()!=null){
                    nextPageUrl = event.agentBean.getPage().getNext_page_url();
                }else {
                    nextPageUrl = null;
                }
                adapter.addData(event.agentBean.getData());
                break;
            case 101://加载更多失败
                adapter.loadMoreFail();
                break;
            case 102://加载更多完成
                adapter.loadMoreComplete();
                break;
            // These codes only stop the refresh spinner; the list and adapter are left unchanged.
            case 201:
                refresh.setRefreshing(false);
                break;
            case 404:
                refresh.setRefreshing(false);
                break;
            case 500:
                refresh.setRefreshing(false);
                break;
            case 501:
                refresh.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}

/*
 * Lists orders the way OrderCyyListFragment does, but fills them into an OrderKyxListAdapter. Each
 * click that adapter reports is passed on to the matching click handler of the parent fragment, so
 * both lists act the same on a click.
 */
package com.fast.easy.repair.wang.fragment;

import android.widget.BaseAdapter;

import com.fast.easy.repair.wang.adapter.OrderKyxListAdapter;
import com.fast.easy.repair.wang.bean.OrderCyyListBean;

import java.util.List;

/**
 * 平台订单Fragment：同OrderCyyListFragment，用OrderKyxListAdapter显示
 */
public class OrderKyxListFragment extends OrderCyyListFragment implements OrderKyxListAdapter.OnOrderKyxListClickListener {

    /**
     * The platform and state go through withArguments, which the parent fragment reads back when
     * it loads this tab's page.
     */
    public static OrderKyxListFragment newInstance(String platform, String state) {
        return withArguments(new OrderKyxListFragment(), platform, state);
    }

    @Override
    protected BaseAdapter createAdapter() {
        // This fragment is the adapter's click listener, so the three forwarding methods below get
        // the row clicks.
        OrderKyxListAdapter kyxAdapter = new OrderKyxListAdapter(getActivity());
        kyxAdapter.setOnOrderKyxListClickListener(this);
        return kyxAdapter;
    }

    @Override
    protected void showDatas(List<OrderCyyListBean.OrderCyyListDataListBean> list, boolean more) {
        // True appends the next page to the rows shown, and false replaces them all. The cast
        // holds only while adapter is the one that createAdapter returned.
        if (more) {
            ((OrderKyxListAdapter) adapter).addDatas(list);
        } else {
            ((OrderKyxListAdapter) adapter).setDatas(list);
        }
    }

    @Override
    public void onOrderKyxListItemClick(OrderCyyListBean.OrderCyyListDataListBean bean) {
        // An item click is handled exactly as a click in the parent's list.
        onOrderCyyListItemClick(bean);
    }

    @Override
    public void onOrderKyxListButtonClick(OrderCyyListBean.OrderCyyListDataListBean bean) {
        onOrderCyyListButtonClick(bean);
    }

    @Override
    public void onOrderKyxListInstallClick(OrderCyyListBean.OrderCyyListDataListBean bean) {
        onOrderCyyListInstallClick(bean);
    }
}
